/*
 * Holds the fields of an update notice and fills them from an XML document fetched over HTTP from
 * the URL given at construction. getInfoFromServer downloads the body, and ParsingXml strips a
 * leading BOM and parses it with external entities and DTDs turned off where the parser allows. It
 * then copies the text of known child tags of each INFO element into the fields. Getters return
 * what was parsed, and setters let callers override values. Fields keep their values between
 * fetches, so a later fetch overwrites only the tags it contains.
 */
package com.bp.saju.datatype;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class UpdateNotifyManager {
	private String title;
	private String version;
	private String alttype;
	private String link;
	private String message;
	private String versioncode;
	/**
	 * Address of the notice XML, fixed at construction.
	 */
	private String notifyurl;

	/**
	 * Every field starts as an empty string, so each getter returns "" until a parse fills it.
	 */
	public UpdateNotifyManager(String url) {
		title = "";
		version = "";
		alttype = "";
		link = "";
		message = "";
		versioncode = "";
		this.notifyurl = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAltType() {
		return alttype;
	}

	public void setAltType(String alttype) {
		this.alttype = alttype;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getVersionCode() {
		return versioncode;
	}

	public void setVersionCode(String versioncode) {
		this.versioncode = versioncode;
	}

	/**
	 * Blocking network call, so on Android it must run off the main thread. Returns true only when
	 * a body was downloaded and parsed as XML, even if that XML has no INFO element.
	 */
	public boolean getInfoFromServer() {
		return downloadnotifyxml();
	}

	private boolean downloadnotifyxml() {
		// A null url passes this check; new URL then throws, and the catch turns that into false.
		if ("".equals(notifyurl)) {
			return false;
		}

		HttpURLConnection conn = null;
		int response = 0;
		StringBuilder result = new StringBuilder();
		boolean bRtn = false;
		// Any exception skips to finally, and bRtn stays false because it is set only by the last
		// step.
		try {
			URL url = new URL(notifyurl);
			conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				// Only the connect step gets the 10-second limit.
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				response = conn.getResponseCode();
				if (response == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(
							conn.getInputStream()));
					String line = null;
					while (true) {
						line = br.readLine();
						if (line == null)
							break;
						// Lines are rejoined with \n, so every line ending in the parsed text is a
						// single newline.
						result.append(line + "\n");
					}
					br.close();
				} else {
					// On a non-200 reply the error body is only logged. result stays empty, so
					// ParsingXml returns false without touching the fields.
					InputStream ins = conn.getErrorStream();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					while (true) {
						int read = 0;
						byte[] buff = new byte[1024];
						read = ins.read(buff, 0, buff.length);
						if (read == -1)
							break;
						baos.write(buff, 0, read);
					}
					byte[] data = baos.toByteArray();
					Log.d("TAG", "response = " + new String(data));
				}
				bRtn = ParsingXml(result.toString());
			}
		} catch (Exception ex) {
		} finally {
			// Runs on every path, whether the fetch succeeded or failed.
			if (conn != null)
				conn.disconnect();
		}
		return bRtn;
	}
	
	// Removes a leading UTF-8 BOM, if any
	private String removeUTF8BOM(String s) {
	    String UTF8_BOM = "\uFEFF";
	    if (s.startsWith(UTF8_BOM))
	    {
	        s = s.substring(1);
	    }

	    return s;
	}

	private boolean ParsingXml(String xmlcode) {
		if (xmlcode == null || xmlcode.length() == 0)
			return false;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Keep external entities and DTDs from being loaded; not every parser supports these features
		try {
			// Separate try blocks let the remaining features still be applied when one is
			// rejected.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (Exception ignored) {
		}
		try {
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception ignored) {
		}
		try {
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception ignored) {
		}
		Document doc = null;

		try {
			DocumentBuilder db = factory.newDocumentBuilder();
			// A leading BOM would sit before the root element and could make the parse fail, so it
			// is stripped first.
			String xml = removeUTF8BOM(xmlcode);
			InputSource is = new InputSource(new StringReader(xml));
			doc = db.parse(is);
		} catch (Exception ex) {
			// Malformed XML ends here, and the method returns false without changing any field.
			ex.printStackTrace();
			doc = null;
		}

		if (doc == null)
			return false;

		// Searches the whole document, so INFO elements at any depth count. When there are
		// several, each later one overwrites the fields it contains.
		NodeList nodes = doc.getElementsByTagName("INFO");
		int nSize = nodes.getLength();
		Element info;
		Element element;
		NodeList itemlist;
		for (int i = 0; i < nSize; i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				info = (Element) node;
				// Only the first ALTTITLE under this INFO is read, at any depth, and only its
				// first child node, which is normally its text.
				element = (Element) info.getElementsByTagName("ALTTITLE")
						.item(0);
				if (element != null) {
					itemlist = element.getChildNodes();
					if (itemlist != null) {
						// An empty element has no child and sets the field to null, while a
						// missing element leaves the old value. For example,
						// <INFO><APPVER>1.2</APPVER></INFO> sets version to 1.2 and leaves the
						// rest as they were.
						title = itemlist.item(0) != null ? itemlist.item(0)
								.getNodeValue() : null;
					}
				}
				// The remaining tags follow the same pattern: APPVER to version, ALTTYPE to
				// alttype, ALTMSG to message, APPURL to link and APPVERCODE to versioncode.
				element = (Element) info.getElementsByTagName("APPVER")
						.item(0);
				if (element != null) {
					itemlist = element.getChildNodes();
					if (itemlist != null) {
						version = itemlist.item(0) != null ? itemlist.item(0)
								.getNodeValue() : null;
					}
				}
				element = (Element) info.getElementsByTagName("ALTTYPE")
						.item(0);
				if (element != null) {
					itemlist = element.getChildNodes();
					if (itemlist != null) {
						alttype = itemlist.item(0) != null ? itemlist.item(0)
								.getNodeValue() : null;
					}
				}
				element = (Element) info.getElementsByTagName("ALTMSG")
						.item(0);
				if (element != null) {
					itemlist = element.getChildNodes();
					if (itemlist != null) {
						message = itemlist.item(0) != null ? itemlist.item(0)
								.getNodeValue() : null;
					}
				}
				element = (Element) info.getElementsByTagName("APPURL")
						.item(0);
				if (element != null) {
					itemlist = element.getChildNodes();
					if (itemlist != null) {
						link = itemlist.item(0) != null ? itemlist.item(0)
								.getNodeValue() : null;
					}
				}
				element = (Element) info.getElementsByTagName("APPVERCODE")
						.item(0);
				if (element != null) {
					itemlist = element.getChildNodes();
					if (itemlist != null) {
						versioncode = itemlist.item(
								0) != null ? itemlist.item(
								0).getNodeValue() : null;
					}
				}
			}
		}

		// Reached whenever the document parsed, whether or not any tag was found.
		return true;
	}
}
