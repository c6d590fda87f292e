/*
 * Sends the three ids from ConfigValue as a form POST to ConfigValue.WwwPath and returns the
 * response body as a string; instance() creates one shared object on its first call.
 */
package Class;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {
	private static HTTPPost httpPost;

	public static HTTPPost instance() {
		if (httpPost == null) {
			httpPost = new HTTPPost();
		}
		return httpPost;
	}

	/**
	 * Posts the application's ids to the WWWD server.
	 * 
	 * @return the body of its answer
	 */
	public String HttpByPost() throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.WwwPath);
		try {
			// The values are joined as they are, without URL encoding; with the test jad this body
			// is smid=1001&zid=1&appid=1.
			byte[] data = ("smid=" + ConfigValue.SmId + "&zid=" + ConfigValue.Zid + "&appid="
					+ ConfigValue.innerID).getBytes();
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.openOutputStream();
			out.write(data);
			out.close();
			InputStream in = connection.openInputStream();
			StringBuffer answer = new StringBuffer();
			// Each byte read becomes one char of the same value, from 0 to 255, and the loop ends
			// when read gives -1 at the end of the stream.
			for (int c = in.read(); c != -1; c = in.read()) {
				answer.append((char) c);
			}
			in.close();
			return answer.toString();
		} finally {
			connection.close();
		}
	}
}
