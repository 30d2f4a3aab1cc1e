package jaldeVan;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the score server's answer: a score element for each entry, holding name, value and
 * country.
 */
public class XMLParser {

	/**
	 * Shared by every score tab, and each successful parse replaces both.
	 */
	public static int Arrlen = 0;
	public static ScoreEntry[] objScore = new ScoreEntry[0];

	public static void parse(InputStream in) throws Exception {
		// Every score element counts, whatever its depth in the document.
		NodeList scores = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
				.getElementsByTagName("score");
		ScoreEntry[] entries = new ScoreEntry[scores.getLength()];
		for (int i = 0; i < entries.length; i++) {
			Element score = (Element) scores.item(i);
			entries[i] = new ScoreEntry(text(score, "name"), text(score, "value"), text(score, "country"));
		}
		// The array first, so a reader never sees a length beyond it.
		objScore = entries;
		Arrlen = entries.length;
	}

	/**
	 * Takes the first such tag in the entry. A missing tag makes item(0) null and throws, so parse
	 * ends before it replaces the old list.
	 */
	private static String text(Element parent, String tag) {
		return parent.getElementsByTagName(tag).item(0).getTextContent();
	}
}
