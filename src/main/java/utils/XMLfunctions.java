/*
 * Static helpers for fetching an XML feed over HTTP and reading it with the DOM. getXML posts to a
 * fixed address and returns the response body, or a small error document on failure. XMLfromString
 * parses that text into a Document with external entities and DTD loading turned off. numResults,
 * getValue, getLinkText and getValuerowbg then read the root's count attribute or the first text
 * child of a named element, and getMatch pulls a regex group out of plain text.
 */
package utils;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLfunctions {

    public final static Document XMLfromString(String xml) {

        Document doc = null;

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Each feature is set only if the parser supports it; an unsupported one is skipped
        // quietly and parsing still proceeds.
        setFeatureIfSupported(dbf, "http://xml.org/sax/features/external-general-entities", false);
        setFeatureIfSupported(dbf, "http://xml.org/sax/features/external-parameter-entities", false);
        setFeatureIfSupported(dbf, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        try {

            DocumentBuilder db = dbf.newDocumentBuilder();
            // Any entity the parser still asks to resolve is given empty input, so no outside file
            // or URL is read during parsing.
            db.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });

            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            // The text is read as characters, so any encoding named in the XML declaration is not
            // used to decode it.
            doc = db.parse(is);

        } catch (ParserConfigurationException e) {
            System.out.println("XML parse error: " + e.getMessage());
            // Every parse failure prints a message and returns null, so callers must check for
            // null before calling numResults, which reads the root without a null check.
            return null;
        } catch (SAXException e) {
            System.out.println("Wrong XML file structure: " + e.getMessage());
            return null;
        } catch (IOException e) {
            System.out.println("I/O exeption: " + e.getMessage());
            return null;
        }

        return doc;

    }

    private static void setFeatureIfSupported(DocumentBuilderFactory dbf, String feature, boolean value) {
        try {
            dbf.setFeature(feature, value);
        } catch (ParserConfigurationException e) {
            // feature not supported by this parser
        }
    }

    /*
     * retrieve value from node
     */

    public final static String getElementValue(Node elem) {
        // Returns the value of the first child whose type one of the branches accepts, with text,
        // CDATA and comment among them; element children are skipped. A null or childless node
        // gives "". Only one child is read, so for <a>x<b/>y</a> the result is "x".
        Node kid;
        if (elem != null) {
            if (elem.hasChildNodes()) {
                for (kid = elem.getFirstChild(); kid != null; kid = kid
                        .getNextSibling()) {
                    if (kid.getNodeType() == Node.TEXT_NODE) {
                        return kid.getNodeValue();
                    } else if (kid.getNodeType() == Node.CDATA_SECTION_NODE
                            || kid.getNodeType() == Node.TEXT_NODE) {
                        return kid.getNodeValue();
                    } else if (kid.getNodeType() == 16) {
                        return kid.getNodeValue();
                    } else if (kid.getNodeType() == Node.COMMENT_NODE) {
                        return kid.getNodeValue();
                    }
                }
            }
        }
        return "";
    }


    public static String getMatch(String regex, String text, int number) {
        // CASE_INSENSITIVE lets letters match in either case, and DOTALL lets . cross line breaks.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        return getMatch(pattern, text, number);
    }

    public static String getMatch(Pattern pattern, String text, int number) {
        if (text != null) {
            Matcher matcher = pattern.matcher(text);
            // Only the first match is used. Example: regex "id=(\d+)" on text "x ID=42" with
            // number 1 gives "42". A number larger than the group count throws
            // IndexOutOfBoundsException.
            return matcher.find() ? matcher.group(number) : null;
        } else {
            return null;
        }
    }


    public static String getXML() {
        String line = null;

        String INPUT_URL = "http://xml-feed.example/xml";

        HttpClient httpClient = new DefaultHttpClient();
        // Sends a POST with no body and returns the whole response as text.
        HttpPost httpPost = new HttpPost(INPUT_URL);

        try {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            // EntityUtils decodes using the charset given in the response headers, or ISO-8859-1
            // when none is given.
            line = EntityUtils.toString(httpEntity);

        } catch (UnsupportedEncodingException e) {
            // Callers get well-formed XML either way, so XMLfromString succeeds and the failure
            // shows in the root's status attribute.
            line = "<results status=\"error\"><msg>Can't connect to server</msg></results>";
        } catch (MalformedURLException e) {
            line = "<results status=\"error\"><msg>Can't connect to server</msg></results>";
        } catch (IOException e) {
            line = "<results status=\"error\"><msg>Can't connect to server</msg></results>";
        }
        return line;

    }

    public static int numResults(Document doc) {

        // A null doc throws here, outside the try.
        Node results = doc.getDocumentElement();
        int res = -1;

        try {
            // Example: <results count="12"> gives 12. A missing attribute or a non-numeric value
            // ends in the catch and gives -1.
            res = Integer.valueOf(results.getAttributes().getNamedItem("count")
                    .getNodeValue());

        } catch (Exception e) {
            res = -1;
        }

        return res;
    }

    public static String getValue(Element item, String str) {

        // For an element with no child of that tag, item(0) is null and getElementValue returns
        // "", not this default. The default is kept only when the lookup throws, as it does for a
        // null item.
        String res = "00000000";

        try {
            NodeList n = item.getElementsByTagName(str);
            res = XMLfunctions.getElementValue(n.item(0));
        } catch (Exception e) {
            // Do nothing
        }
        return res;
    }

    public static String getLinkText(Element item, String str) {

        // Does the same lookup as getValue but with "" as the default, so a missing tag and a
        // failed lookup both give "".
        String res = "";

        try {
            NodeList n = item.getElementsByTagName(str);
            res = XMLfunctions.getElementValue(n.item(0));
        } catch (Exception e) {
            // Do nothing
        }
        return res;
    }

    public static String getValuerowbg(Element item, String str) {

        // As in getValue, this default is kept only when the lookup throws; a missing tag gives
        // "".
        String res = "FFFFFFFF";

        try {
            NodeList n = item.getElementsByTagName(str);

            res = XMLfunctions.getElementValue(n.item(0));
        } catch (Exception e) {
            // Do nothing
        }
        return res;
    }

}
