/*
 * Does for the app what Android and a device would do. It registers ARouter's generated route
 * classes, launches activities through Robolectric and follows the ones the app starts, and
 * carries out DownloadManager requests by fetching them. It also reads toasts, screen text and
 * screenshots. The helpers share Robolectric's main looper: waitFor and settle run it between
 * checks, and row and screenshot depend on that. HostDownloadManager, below, works with
 * download(): download fills in each request's status and byte counts, and its query cursor
 * reports them to the app.
 */
package com.sydatra

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.sydatra.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * What the host does for the app in the start and the tests: what a device does by itself (ARouter's route
 * tables, starting the activities the app asks for, its downloads) and the backend stand-in on loopback.
 */
object Host {
    /**
     * Lazy, so the server starts on first use and only once for this object; later tests reuse it
     * on the same port.
     */
    val backend: BackendServer by lazy { BackendServer.start(BackendServer.DEFAULT_PORT) }

    /**
     * A getter rather than a stored value, so each test sees the application Robolectric created
     * for it.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Per-test setup of the host. On a device ARouter finds its generated tables by a dex scan, which the host can't do:
     * register them and init again.
     */
    fun registerRoutes() {
        // Tearing down the previous instance lets init below run again with the newly registered
        // tables.
        ARouter.getInstance().destroy()
        // Not public in LogisticsCenter, so it is reached by reflection.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("arouterapi", "app")) {
            for (kind in listOf("Root", "Providers", "Interceptors")) {
                // Builds generated class names such as ...ARouter$$Root$$app, one for each module
                // and kind.
                val name = "com.alibaba.android.arouter.routes.ARouter$$$kind$$$module"
                // runCatching turns a missing class into a skip rather than a failure, since a
                // module need not have all three kinds.
                val found = runCatching { Class.forName(name) }.isSuccess
                if (found) register.invoke(null, name)
            }
        }
        // init runs after registration, so routes resolve from the first navigation on.
        ARouter.init(app)
        // On a device the public folders are inside the external storage folder; make the host's agree, as FileProvider expects.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
            android.os.Environment.getExternalStoragePublicDirectory("Download").parentFile!!.toPath())
        // One JVM hosts many test apps, each with its own storage folders: FileProvider's static cache of roots would keep the first one's.
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        // A private static field; clearing its map makes FileProvider read its roots again from
        // this app's folders.
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * setup() runs create, start, resume and the visible step, so the activity is on screen when
     * it is returned.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the activity the app asked the system for last, as the system would; null when it asked for none. */
    fun next(): Activity? {
        // nextStartedActivity takes the intent out of Robolectric's record, so each request is
        // launched only once.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /**
     * Does the downloads the app handed to DownloadManager, as the system's download service would: fetches each new
     * request's address into its destination file, the request running with its bytes so far of the total, then
     * successful (failed when the fetch fails).
     */
    fun download() {
        // Robolectric's record of the requests the app enqueued.
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Walks ids 0 to requestCount - 1, the same range query() uses when no id is asked for.
        for (id in 0L until downloads.requestCount) {
            val request = shadowOf(downloads.getRequest(id))
            if (request.status != 0) continue // picked up before
            // The try's value becomes the final status: successful after the copy, or failed on
            // any IOException, including one raised when opening the address.
            request.status = try {
                val connection = java.net.URL(request.uri.toString()).openConnection()
                // -1 when the server sends no length, and the cursor then reports that value.
                request.totalSize = connection.contentLengthLong
                // The request is marked running before the copy, so the cursor shows it in
                // progress.
                request.status = DownloadManager.STATUS_RUNNING
                connection.getInputStream().use { input -> FileOutputStream(request.destination.path!!).use { out ->
                    val buffer = ByteArray(8192)
                    // Reads up to 8 KiB at a time until read returns -1, adding each chunk's
                    // length to bytesSoFar.
                    generateSequence { input.read(buffer).takeIf { it >= 0 } }.forEach { out.write(buffer, 0, it); request.bytesSoFar += it }
                } }
                DownloadManager.STATUS_SUCCESSFUL
            } catch (e: java.io.IOException) {
                DownloadManager.STATUS_FAILED
            }
        }
    }

    /** The ARouter path of the screen the app asked for last: its started activity's route, or the path no route matched. */
    fun askedRoute(): String? {
        // peek leaves the intent in the record, so next() can still launch it afterwards.
        val intent = shadowOf(app).peekNextStartedActivity()
        if (intent != null) {
            val field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val routes = field.get(null) as Map<String, RouteMeta>
            // Finds the route whose destination class is the intent's component; null when no
            // route points there.
            return routes.values.firstOrNull { it.destination.name == intent.component?.className }?.path
        }
        // With no started activity, the path is read from a toast holding "Path = [...]": the text
        // between the brackets, or null when there is no toast or no match.
        return ShadowToast.getTextOfLatestToast()?.let { Regex("Path = \\[(.*?)]").find(it)?.groupValues?.get(1) }
    }

    /** The text of the newest toast, a plain one or one with its own view (CenterToast). */
    fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // getTextOfLatestToast is null for a toast built with its own view; the texts of that
        // view's TextViews are then joined with spaces.
        return ShadowToast.getTextOfLatestToast() ?: toast.view?.let { v -> findTexts(v).joinToString(" ") }
    }

    /**
     * Depth-first in child order; unlike screenText, it includes hidden views.
     */
    private fun findTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { findTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main thread run, with real time passing, until the condition holds or the time is up. */
    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        // Measured in wall-clock time, not looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idle runs only tasks that are already due; a post delayed past the looper's clock
            // still waits, and settle handles those.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return condition()
    }

    /** waitFor, with the looper's clock kept in step so that layout passes and delayed posts run too. */
    fun settle(timeoutMs: Long = 5000, condition: () -> Boolean) =
        waitFor(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /** The list's row at the position, laid out on a 1080 px wide screen. */
    fun row(list: RecyclerView, position: Int): View {
        // Measures exactly 1080 px wide and up to 20000 px tall, then lays out at the measured
        // height, so many rows fit without the list growing taller than its content.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
        }
        layOut()
        list.scrollToPosition(position)
        // The row may be bound only after the scroll; settle waits up to 0.5 s for its view
        // holder.
        settle(500) { list.findViewHolderForAdapterPosition(position) != null }
        // once more without a window pass in between: a popup's window lays its list out at its own, smaller size
        layOut()
        // !! fails the test when the row never got a view holder.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The view is drawn whole inside its window. */
    fun whole(v: View): Boolean = android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height }

    /**
     * Collects the texts of visible, non-blank TextViews in the window, depth-first; a hidden
     * parent hides its whole subtree.
     */
    fun screenText(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The decor view includes the action bar and any window-level views, not only the content
        // layout.
        walk(activity.window.decorView)
        return texts
    }

    /**
     * Draws the decor view into a bitmap and writes it as a PNG under target/screenshots, relative
     * to the working directory.
     */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // A device draws a frame every 16 ms, and a scrolling view (the pager after a tab is tapped) moves in those
        // frames; the host draws none: run the frames of a settling scroll before the picture.
        fun frame(v: View) {
            // computeScroll moves a scroller-driven view one step toward its target.
            v.computeScroll()
            if (v is ViewGroup) for (i in 0 until v.childCount) frame(v.getChildAt(i))
        }
        // 40 frames of 16 ms each, 640 ms of looper time, with computeScroll run through the whole
        // tree before each frame.
        repeat(40) { frame(root); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // coerceAtLeast(1) keeps createBitmap from failing on a view with zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The name is used as given, so a repeated name overwrites the earlier picture.
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/**
 * The host's DownloadManager: Robolectric's, with a query cursor that answers each column in every type, as a device's
 * does (Robolectric's reads the sizes only as longs, so the app's progress, read as ints, would stay 0).
 * Named in robolectric.properties.
 */
@Implements(DownloadManager::class)
class HostDownloadManager : ShadowDownloadManager() {
    /**
     * Builds a new cursor for every query from the requests recorded in the shadow.
     */
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        // The columns the app reads; any other column is missing from this cursor.
        val cursor = MatrixCursor(arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON,
            DownloadManager.COLUMN_URI, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_DESCRIPTION,
            DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        // ids is null when the query names no ids, and then every id from 0 to requestCount - 1 is
        // listed; an id with no request is skipped.
        for (id in Shadow.extract<ShadowDownloadManager.ShadowQuery>(query).ids ?: LongArray(requestCount) { it.toLong() }) {
            val r = shadowOf(getRequest(id) ?: continue)
            // MatrixCursor holds each value as an object and converts it on read, so getInt and
            // getLong both see the sizes. The reason is always 0, and the local URI column holds
            // the request's destination Uri.
            cursor.addRow(arrayOf(id, r.status, 0, r.uri, r.destination, r.title, r.description, r.totalSize, r.bytesSoFar))
        }
        return cursor
    }
}
