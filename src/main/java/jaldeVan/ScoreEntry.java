/*
 * Holds one score-list entry as three strings. The constructor sets them once, with no setters.
 * XMLParser builds these entries and the tabs read them.
 */
package jaldeVan;

/**
 * One entry of the score server's list.
 */
public class ScoreEntry {

	private String name, score, country;

	public ScoreEntry(String name, String score, String country) {
		this.name = name;
		this.score = score;
		this.country = country;
	}

	public String GetName() {
		return name;
	}

	public String GetScore() {
		return score;
	}

	public String GetCountry() {
		return country;
	}
}
