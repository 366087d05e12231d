package storeserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivarex.deviceinfosdk.EncryptUtils;
import com.mivarex.market.core.data.App;
import com.mivarex.market.core.data.UpgradeApp;
import com.mivarex.market.core.data.WebServiceResult;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import ha.excited.BigNews;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The update job's contract with the store: an update check for an old version offers the newer APK and a
 * patch; the APK passes the checks DownloaderService makes (size, lower-case md5, package archive info read
 * with GET_SIGNING_CERTIFICATES, package name, versionCode) and the patch merged onto the old APK gives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDownloadTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final OkHttpClient http = new OkHttpClient();
    private StoreServer server;

    @Before
    public void start() {
        server = StoreServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private byte[] get(String url) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().bytes();
        }
    }

    @Test
    public void updateOffersAnApkAndAPatchThatPassTheDownloadChecks() throws Exception {
        String ts = "42";
        String body = new Gson().toJson(Arrays.asList(new App("com.example.skyrace", 1), new App("com.example.puzzleland", 11)));
        Request request = new Request.Builder().url(server.baseUrl() + "v2/game/update").header("Timestamp", ts)
                .header("BsAppID", "YOUR_BS_APP_ID")
                .post(RequestBody.create(MediaType.parse("application/json"), EncryptUtils.getBsEncryptBody(body, "YOUR_BS_APP_ID", ts)))
                .build();
        WebServiceResult<List<UpgradeApp>> answer;
        try (Response r = http.newCall(request).execute()) {
            answer = new Gson().fromJson(EncryptUtils.getBsDecryptBody(r.body().string(), "YOUR_BS_APP_ID", ts),
                    new TypeToken<WebServiceResult<List<UpgradeApp>>>() { }.getType());
        }
        assertEquals("only skyrace has a newer version", 1, answer.getData().size());
        UpgradeApp up = answer.getData().get(0);
        assertEquals(2, up.getVersionCode());

        byte[] apk = get(up.getDownloadUrl());
        assertTrue(apk.length > 22500);
        assertEquals(up.getSize(), String.valueOf(apk.length));
        assertEquals(up.getApkHash(), StoreServer.md5(apk));
        File file = dir.newFile("skyrace.apk");
        Files.write(file.toPath(), apk);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNING_CERTIFICATES);
        assertNotNull(info);
        assertEquals("com.example.skyrace", info.packageName);
        assertEquals(2, info.versionCode);

        File old = dir.newFile("old.apk");
        Files.write(old.toPath(), get(server.baseUrl() + "apk/com.example.skyrace-1.apk"));
        File patch = dir.newFile("skyrace.patch");
        byte[] patchBytes = get(up.getDiffPatchUrl());
        assertEquals(up.getDiffPatchSize(), String.valueOf(patchBytes.length));
        Files.write(patch.toPath(), patchBytes);
        File merged = new File(dir.getRoot(), "merged.apk");
        assertTrue(BigNews.make(old.getPath(), merged.getPath(), patch.getPath()));
        assertEquals(up.getDiffHash(), StoreServer.md5(Files.readAllBytes(merged.toPath())));
    }
}
