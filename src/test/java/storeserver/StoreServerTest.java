package storeserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mivarex.deviceinfosdk.EncryptUtils;
import com.mivarex.market.core.data.PrivacyVersion;
import com.mivarex.market.core.data.SharkUserFile;
import com.mivarex.market.core.data.UserProfile;
import com.mivarex.market.core.data.WebServiceResult;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The store stand-in as the app's client meets it: bodies encrypted with EncryptUtils under the BsAppID and
 * Timestamp headers (as RequestEncryptionInterceptor does), answers decrypted and read into the app's
 * WebServiceResult and data classes with plain Gson (as Retrofit's converter does).
 */
public class StoreServerTest {

    private static final String APP_ID = "YOUR_BS_APP_ID";
    private static final String TS = "1700000000000";
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private StoreServer server;

    @Before
    public void start() {
        server = StoreServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String post(String path, String token, String json, String... headers) throws IOException {
        Request.Builder rb = new Request.Builder().url(server.baseUrl() + path)
                .header("BsAppID", APP_ID).header("Timestamp", TS)
                .post(RequestBody.create(MediaType.parse("application/json"), EncryptUtils.getBsEncryptBody(json, APP_ID, TS)));
        if (token != null) rb.header("token", token);
        for (int i = 0; i < headers.length; i += 2) rb.header(headers[i], headers[i + 1]);
        try (Response r = http.newCall(rb.build()).execute()) {
            assertEquals(200, r.code());
            String body = r.body().string();
            assertFalse("answers are encrypted", body.startsWith("{"));
            return EncryptUtils.getBsDecryptBody(body, APP_ID, TS);
        }
    }

    private <T> WebServiceResult<T> call(String path, String token, String json, Class<T> data) throws IOException {
        java.lang.reflect.Type type = TypeToken.getParameterized(WebServiceResult.class, data).getType();
        return gson.fromJson(post(path, token, json), type);
    }

    private JsonObject json(String path, String token, String body, String... headers) throws IOException {
        return new JsonParser().parse(post(path, token, body, headers)).getAsJsonObject();
    }

    @Test
    public void loginGivesATokenThatLaterCallsNeedAndAnUnknownTokenGets108() throws IOException {
        WebServiceResult<UserProfile> login = call("v2/login/third", null,
                "{\"UserID\":0,\"AuthCode\":\"code-from-sdk\",\"ThirdParty\":1}", UserProfile.class);
        assertEquals("0", login.getErrorCode());
        String token = login.getData().getAccessToken();

        WebServiceResult<SharkUserFile> profile = call("v2/user/profile", token, "", SharkUserFile.class);
        assertEquals("0", profile.getErrorCode());
        assertEquals("Tester", profile.getData().getNickName());
        assertEquals(Integer.valueOf(1), profile.getData().getSubscribeGameCount());

        assertEquals("108", call("v2/user/profile", "no-such-token", "", SharkUserFile.class).getErrorCode());
        assertEquals("108", call("v2/subscribe/me/0/10", null, "", Object.class).getErrorCode());
        call("v2/logout", null, "{\"Token\":\"" + token + "\"}", Object.class);
        assertEquals("108", call("v2/user/profile", token, "", SharkUserFile.class).getErrorCode());
    }

    @Test
    public void searchPagesByOffsetAndEchoesTheKeyword() throws IOException {
        String body = "{\"IsSearch\":true,\"Title\":\"e\",\"PageContext\":[],\"RecomSwitch\":1}";
        JsonObject first = json("v2/game/search/0/4", null, body).getAsJsonObject("Data");
        JsonObject second = json("v2/game/search/4/4", null, body).getAsJsonObject("Data");
        assertEquals("e", first.get("Title").getAsString());
        assertEquals(4, first.getAsJsonArray("Games").size());
        assertEquals(4, first.getAsJsonArray("PageContext").get(0).getAsInt());
        for (JsonElement g : second.getAsJsonArray("Games")) {
            for (JsonElement f : first.getAsJsonArray("Games")) {
                assertNotEquals(f.getAsJsonObject().get("PkgName"), g.getAsJsonObject().get("PkgName"));
            }
        }
        JsonArray none = json("v2/game/search/0/4", null, "{\"Title\":\"zzz\"}").getAsJsonObject("Data").getAsJsonArray("Games");
        assertEquals(0, none.size());
    }

    @Test
    public void subscribeAndCancelShowInTheUsersListsAndCounts() throws IOException {
        String token = server.seedToken();
        assertFalse(json("v2/subscribe/me/check/com.example.skyrace", token, "").get("Data").getAsBoolean());
        json("v2/game/subscribe/com.example.skyrace", token, "");
        assertTrue(json("v2/subscribe/me/check/com.example.skyrace", token, "").get("Data").getAsBoolean());
        // category header: 1 = subscribed games that are online, 2 = not online yet
        JsonArray online = json("v2/subscribe/me/0/10", token, "", "category", "1").getAsJsonArray("Data");
        JsonArray coming = json("v2/subscribe/me/0/10", token, "", "category", "2").getAsJsonArray("Data");
        assertEquals(1, online.size());
        assertEquals("com.example.skyrace", online.get(0).getAsJsonObject().get("PkgName").getAsString());
        assertEquals("com.example.starfleet", coming.get(0).getAsJsonObject().get("PkgName").getAsString());
        json("v2/subscribe/cancel/com.example.skyrace", token, "");
        assertFalse(json("v2/subscribe/me/check/com.example.skyrace", token, "").get("Data").getAsBoolean());
        assertEquals(0, json("v2/subscribe/me/0/10", token, "", "category", "1").getAsJsonArray("Data").size());
    }

    @Test
    public void couponReceiveTakesFromStockOncePerUser() throws IOException {
        String token = server.seedToken();
        JsonObject got = json("v2/coupon/receive/1", token, "");
        assertEquals("0", got.get("Code").getAsString());
        assertEquals(1, got.getAsJsonObject("Data").get("CouponCount").getAsInt());
        assertTrue(got.getAsJsonObject("Data").get("IsReceive").getAsBoolean());
        assertEquals("202", json("v2/coupon/receive/1", token, "").get("Code").getAsString());
        JsonArray unused = json("v2/coupon/me/1/0/10", token, "").getAsJsonObject("Data").getAsJsonArray("Coupons");
        assertEquals(1, unused.size());
        assertEquals("104", json("v2/coupon/receive/99", token, "").get("Code").getAsString());
    }

    @Test
    public void postedCommentIsListedFirstAndAQuickSecondPostIsRefused() throws IOException {
        String token = server.seedToken();
        JsonObject posted = json("v2/comment/add", token, "{\"UserID\":1,\"CommentType\":1,\"ActId\":0,"
                + "\"PkgName\":\"com.example.dragontales\",\"VersionID\":6,\"Score\":7,\"Content\":\"Nice dragons\","
                + "\"ImgUrls\":[\"iVBORw0KGgo=\\n\"]}");
        assertEquals("0", posted.get("Code").getAsString());
        int id = posted.getAsJsonObject("Data").get("ID").getAsInt();
        JsonObject list = json("v2/comment/list/0/2", token,
                "{\"PkgName\":\"com.example.dragontales\",\"CommentType\":1,\"SortType\":0}").getAsJsonObject("Data");
        JsonArray comments = list.getAsJsonArray("Comment");
        assertEquals(2, comments.size());
        assertEquals(id, comments.get(0).getAsJsonObject().get("ID").getAsInt());
        assertEquals(1, comments.get(0).getAsJsonObject().getAsJsonArray("ImgUrls").size());
        assertEquals("404", json("v2/comment/add", token, "{\"CommentType\":1,\"PkgName\":\"com.example.skyrace\","
                + "\"Score\":8,\"Content\":\"Again\"}").get("Code").getAsString());
    }

    @Test
    public void privacyPromptReadsTheQueryAndReportsAreRecorded() throws IOException {
        WebServiceResult<PrivacyVersion> p = call("v2/user/prompt?version=3&type=1", null, "", PrivacyVersion.class);
        assertFalse(p.getData().isUpdated());
        assertTrue(call("v2/user/prompt?version=2&type=1", null, "", PrivacyVersion.class).getData().isUpdated());

        call("v2/game/download/report", server.seedToken(),
                "{\"AppUId\":\"u\",\"TaskId\":\"t1\",\"DownloadPkgName\":\"com.example.skyrace\",\"DownloadStatus\":4}", Object.class);
        assertEquals(1, server.records("download").size());
        assertTrue(json("v2/game/user/is_download/com.example.skyrace", server.seedToken(), "")
                .getAsJsonObject("Data").get("UserDownloadStatus").getAsBoolean());
    }
}
