package jaldeVan;

/**
 * Activity for the year's online top scores: the month tab for the "year" period.
 */
public class Yeartop extends Monthtop {

	/**
	 * Monthtop's screen with only the period changed, set in the constructor so it holds before
	 * the activity is created.
	 */
	public Yeartop() {
		period = "year";
	}
}
