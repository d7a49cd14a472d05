/*
 * Drives the plugin once per test through the stub server's main, feeding a scripted sequence of
 * joins, an op grant and sb commands on standard input, and capturing everything printed. The
 * tests then match that text and the config the plugin saved on enable.
 */
package de.norvavel.scoreboard;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {
	private String saved, out;

	/** Runs the server; reading the lines keeps the saved config and edits it. */
	@Before
	public void run() throws Exception {
		Path folder = Files.createTempDirectory("sb");
		Path config = folder.resolve("Scoreboard/config.yml");
		String lines = "join Alex\nAlex sb reload\nop Steve\nSteve sb\nconsole sb reload\njoin Steve\nSteve sb reload";
		System.setIn(new FilterInputStream(new ByteArrayInputStream(lines.getBytes())) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				// The first read comes only after onEnable, so this snapshots the defaults-filled
				// config; every read then writes the edited text back, which later reloads show as
				// Neu.
				saved = saved == null ? Files.readString(config) : saved;
				Files.writeString(config, saved.replace("Norvavel", "Neu"));
				return super.read(b, off, len);
			}
		});
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Bukkit.main(new String[] { folder.toString() });
		out = bytes.toString("UTF-8");
	}

	@Test
	public void enableSavesEveryDefault() {
		assertTrue(out.matches("(?s).*lädt\n.*aktiviert!\n.*deaktiviert!\n"));
		// Counts occurrences as pieces minus one: 14 pieces means 13 occurrences of Zeile.
		assertEquals(13, saved.split("Zeile").length - 1);
	}

	@Test
	public void joinShowsSidebar() {
		assertTrue(out.contains("Alex sees:\n§e§lScoreboard\n§1 11\n§6Spieler: 10\n§fAlex 9\n§2 8\n§6Rang: 7\n"
				+ "§fSpieler 6\n§3 5\n§6Server: 4\n§fNorvavel 3\n§4 2\n§7Viel Spaß! 1\n§8----- 0\n"));
	}

	@Test
	public void sbNeedsPermissionThenReloadsAndKicks() {
		assertTrue(out.matches("(?s).*\nAlex sees: [^\n]*keine Rechte!\nSteve sees: [^\n]*Benutze: /sb reload!\n"
				+ "Steve sees:\n.*\n§fNeu 3\n.*\nSteve kicked: [^\n]*neugeladen!\n.*"));
	}
}
