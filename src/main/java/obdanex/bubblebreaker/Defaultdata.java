package obdanex.bubblebreaker;

/**
 * Fixed data of the game: its id and the rows a score tab asks for on the score server, the pages
 * it opens and the score server's address.
 */
public class Defaultdata {

	/**
	 * Strings, since the score query takes them as text: "1" and "10" ask for this game's ten
	 * best.
	 */
	public static String pid_game = "1";
	public static String score_row = "10";
	// More Apps and the built-in banner's link.
	public static String defaultUrl = "market://search?q=pub:jaldeVan";
	// The app's store page.
	public static String RateUrl = "market://details?id=obdanex.bubblebreaker";
	/**
	 * Address of the score server, ending in '/'. A run points it at the server that it started.
	 */
	public static String serverUrl = "http://localhost:8080/";
}
