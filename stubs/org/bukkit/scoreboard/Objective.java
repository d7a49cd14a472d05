// Stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	public interface Score {
		void setScore(int score);
	}

	private final Map<String, Integer> scores = new HashMap<>();
	private DisplaySlot slot;
	private String displayName;

	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public Score getScore(String entry) { return score -> scores.put(entry, score); }

	@Override
	public String toString() {
		// Prints the sidebar, highest score first; real Bukkit shows it in-game.
		return slot != DisplaySlot.SIDEBAR ? "" : "\n" + displayName + scores.keySet().stream()
				.sorted((a, b) -> scores.get(b) - scores.get(a)).map(e -> "\n" + e + " " + scores.get(e)).reduce("", String::concat);
	}
}
