package com.mivarex.bsamagent.butler

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.OkDownloadProvider
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.database.AppDatabase
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.base.FallenResult
import com.mivarex.bsamagent.butler.download.base.IDownloadTask
import com.mivarex.bsamagent.butler.download.base.ITaskListener
import com.mivarex.bsamagent.butler.download.StatusShareService
import com.mivarex.bsamagent.butler.download.downloader.AgentOkDownloader
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.model.DownloaderConfig
import com.mivarex.bsamagent.butler.download.model.OkDownloaderConfig
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.common.CommonCarrier
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Does the host's part for agent tests: what AgentApp does at start (carrier "market",
 * ButlerCenter.initCenter with OkDownload), plus what Android would do that Robolectric only
 * records: services started by intent are handed to one DownloaderService, and the main looper
 * is run while the agent's own threads work.
 */
class AgentHarness {
    val app: Application = RuntimeEnvironment.getApplication()
    val statuses = CopyOnWriteArrayList<Pair<String, APPStatus>>()
    val taskStatuses = CopyOnWriteArrayList<TaskStatus>()
    val completed = CopyOnWriteArrayList<String>()
    val paused = CopyOnWriteArrayList<Pair<String, FallenResult>>()
    private var service: ServiceController<DownloaderService>? = null
    val shareService: StatusShareService
    private var startId = 0
    private var server: HttpServer? = null

    init {
        resetSingletons()
        OkDownloadProvider.context = app
        CommonCarrier.initCarrier(app, "market")
        onWifi(true)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.INTERNET)
        for (dir in listOf(app.getExternalFilesDir(null)!!, app.filesDir, Environment.getExternalStorageDirectory())) {
            ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000)
        }
        // Android would bind the status share service; Robolectric is told which binder it gives
        shareService = Robolectric.buildService(StatusShareService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StatusShareService::class.java), shareService.onBind(Intent()))
        // The agent loads its task map from the database on a background coroutine and puts each
        // stored row in the map, over a live task of the same package: a marker row tells when that
        // load is over, before a test starts a task.
        val marker = task("com.example.marker", "http://127.0.0.1:1/marker.apk")
        offMain { Injection.provideAgentTaskDao(app).insert(marker) }
        initCenter(OkDownloaderConfig())
        manager().addOnStatusChangedListener(object : OnStatusChangedListener {
            override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
                statuses.add(pkg to status)
            }

            override fun onAppTaskStatusChanged(status: TaskStatus) {
                taskStatuses.add(status)
            }
        })
        waitFor("task map loaded") { manager().activeTaskMap.containsKey(marker.pkgName) }
        manager().activeTaskMap.remove(marker.pkgName)
        offMain { Injection.provideAgentTaskDao(app).removeTask(marker) }
    }

    /** Starts the agent on the backend [config] names, as AgentApp does, and listens to it. */
    fun initCenter(config: DownloaderConfig) {
        ButlerCenter.initCenter(app, config)
        DownloaderProxy.get().attachTaskListener(object : ITaskListener {
            override fun onTaskReady(task: IDownloadTask) {}
            override fun onTaskRunning(task: IDownloadTask, sofar: Long, total: Long, speed: String) {}
            override fun onTaskPaused(task: IDownloadTask, result: FallenResult) {
                paused.add(task.task.pkgName to result)
            }
            override fun onTaskFailed(task: IDownloadTask, result: FallenResult) {
                paused.add(task.task.pkgName to result)
            }
            override fun onTaskComplete(task: IDownloadTask) {
                completed.add(task.task.pkgName)
            }
        })
    }

    /** Connected over Wi-Fi, else over mobile data. */
    fun onWifi(wifi: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val type = if (wifi) ConnectivityManager.TYPE_WIFI else ConnectivityManager.TYPE_MOBILE
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    fun manager(): AgentDownloadManager = Injection.provideAgentDownloadManager(app)

    /** Starts [task] as the UI does and waits until OkDownload has finished the file. */
    fun download(task: Task) {
        manager().startDownload(task)
        waitFor("download of ${task.pkgName}") { task.pkgName in completed }
        // Robolectric parses an archive but cannot collect its certificates; it is told the parse
        // result for the downloaded file, as Android would answer for a signed apk
        val path = DownloaderProxy.get().getTargetFile(AgentTask(task))
        app.packageManager.getPackageArchiveInfo(path, 0)?.let { shadowOf(app.packageManager).setPackageArchiveInfo(path, it) }
    }

    /** The Range header of each request served, in order (null: the whole file). */
    val ranges = CopyOnWriteArrayList<String?>()

    /**
     * Holds a response after [after] bytes until [open] is counted down; [reached] tells the test the
     * transfer is under way and not finished.
     */
    class Gate(val after: Int) {
        val reached = java.util.concurrent.CountDownLatch(1)
        val open = java.util.concurrent.CountDownLatch(1)
    }

    /** Serves [body] at http://127.0.0.1:port/[path]; answers the URL. */
    fun serve(path: String, body: ByteArray, gate: Gate? = null): String {
        val s = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.executor = java.util.concurrent.Executors.newCachedThreadPool()
            it.start()
            server = it
        }
        s.createContext("/$path") { ex ->
            // "Range: bytes=a-b" (b optional) answers that part
            ranges.add(ex.requestHeaders.getFirst("Range"))
            val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")
            val from = range?.substringBefore('-')?.toIntOrNull() ?: 0
            val end = range?.substringAfter('-')?.toIntOrNull()?.plus(1) ?: body.size
            if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-${end - 1}/${body.size}")
            ex.responseHeaders.add("Accept-Ranges", "bytes")
            ex.sendResponseHeaders(if (range != null) 206 else 200, (end - from).toLong())
            try {
                ex.responseBody.use { out ->
                    var i = from
                    while (i < end) {
                        if (gate != null && i >= gate.after && gate.open.count > 0) {
                            gate.reached.countDown()
                            gate.open.await()
                        }
                        val n = minOf(16 * 1024, end - i)
                        out.write(body, i, n)
                        out.flush()
                        i += n
                    }
                }
            } catch (e: java.io.IOException) {
                // the client went away (paused)
            }
        }
        return "http://127.0.0.1:${s.address.port}/$path"
    }

    fun apkBytes(): ByteArray = javaClass.getResourceAsStream("/agent/game.apk")!!.readBytes()

    fun task(pkg: String, url: String, versionCode: String = "3", apkHash: String? = null, size: Int = 543) =
        Task(pkg, "Game", "", url, -1, 0, "test", "test", apkHash, versionCode, size.toString())

    /** Hands every service start recorded so far to DownloaderService; answers how many. */
    fun deliverServiceStarts(): Int {
        var n = 0
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != DownloaderService::class.java.name) continue
            val controller = service ?: Robolectric.buildService(DownloaderService::class.java, intent).create()
                .also { service = it }
            controller.withIntent(intent).startCommand(0, ++startId)
            n++
        }
        return n
    }

    /** Runs [block] on a worker thread (Room refuses the main thread) and answers its result. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        val t = Thread { result = runCatching(block) }
        t.start()
        t.join()
        return result!!.getOrThrow()
    }

    /** The next service start, left undelivered. */
    fun nextServiceStart(): Intent {
        var intent: Intent? = null
        waitFor("service start", deliver = false) {
            intent = shadowOf(app).nextStartedService
            intent != null
        }
        return intent!!
    }

    /** Runs the main looper and the service starts until [done] holds (fails after [timeoutMs]). */
    fun waitFor(what: String, timeoutMs: Long = 10_000, deliver: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (deliver) deliverServiceStarts()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; statuses: $statuses")
    }

    fun close() {
        server?.stop(0)
    }

    private fun resetSingletons() {
        setStatic(AgentDownloadManager::class.java, "instance", null)
        setStatic(AgentOkDownloader::class.java, "sInstance", null)
        setStatic(StatusShareConn::class.java, "sInstance", null)
        setStatic(AppDatabase::class.java, "INSTANCE", null)
        setStatic(ButlerUtils::class.java, "externalFilesDir", null)
        setStatic(ButlerCenter::class.java, "lifecycleCallbacks", null)
        setStatic(OkDownload::class.java, "singleton", null)
    }

    private fun setStatic(c: Class<*>, name: String, value: Any?, target: Any? = null) {
        val f = c.getDeclaredField(name)
        f.isAccessible = true
        f.set(target, value)
    }
}
