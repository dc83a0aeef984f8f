/*
 * Checks a vote code against a remote HTTP API. The constructor stores the server id and key in
 * static fields, and authenticate builds the query URL from them, fetches and parses the JSON
 * reply, and returns true only when RESPONSE equals 5. The fields are static, so one instance must
 * be created before the static methods are used, and the latest construction wins.
 */
package voteHandler.org.vote;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class voteHandler_2 {
    private static String SERVER = "";
    private static String API_KEY = "";

    /**
     * Overwrites the values shared by every instance and static call.
     */
    public voteHandler_2(String server, String apiKey) {
        SERVER = server;
        API_KEY = apiKey;
    }

    public static boolean authenticate(String authCode) {
        String url = generateURL(authCode);
        try {
            JSONObject object = (JSONObject) JSONValue.parseWithException(IOUtils.toString(new URL(url)));

            String message = (String) object.get("MESSAGE");
            System.out.println("[PRO Vote] : " + message);

            if(Integer.parseInt((String) object.get("RESPONSE")) == 5) {
                return true;
            } else {
                return false;
            }
        } catch (IOException | ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean getReward(String authCode) {
        return authenticate(authCode);
    }

    private static String generateURL(String authCode) {
        return "http://provote.info/widget/api.php?action=check&server=" + SERVER + "&key=" + API_KEY + "&auth=" + encodeParam(authCode);
    }

    private static String encodeParam(String value) {
        try {
            // String.valueOf turns a null code into the text "null" rather than throwing.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
