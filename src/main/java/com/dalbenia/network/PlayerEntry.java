/*
 * Mutable roster row whose natural order ranks higher scores first, so sorting a list of entries
 * ranks the players.
 */
package com.dalbenia.network;

/** One row of the round's roster (MatchState). state is set by the scoreboard when drawn. */
public class PlayerEntry implements Comparable<PlayerEntry>{
	public String name;
	public int state;
	public int level;
	public int kills;
	public int deaths;
	public int score;

	/** Higher scores rank first. */
	@Override
	public int compareTo(PlayerEntry other) {
		// Swapped arguments: this 5 against other 9 gives compare(9, 5) = 1, so the 9 sorts first.
		return Integer.compare(other.score, score);
	}
}
