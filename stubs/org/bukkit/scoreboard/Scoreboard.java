// Stand-in.
package org.bukkit.scoreboard;

public class Scoreboard {
	private Objective objective;

	/**
	 * Replaces any earlier objective; real Bukkit rejects a duplicate name.
	 */
	public Objective registerNewObjective(String name, String criteria) { return objective = new Objective(); }

	@Override
	public String toString() { return objective.toString(); }
}
