/*
 * Provides slideshow helpers built around photo identifiers made of a u or p prefix, a colon and
 * an id, the form urlPattern accepts and parsePhotoUrls filters JSON input by. The @Volatile
 * fields hold process-wide flags and the current identifier list, so a write on one thread is seen
 * by readers on others. The composables draw a crossfaded background dimmed by a black overlay,
 * and remember a PlaybackLoader whose state holder supplies their return value. isAvailable bounds
 * an AvailabilityCheck by a timeout and reports false when it runs out.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.Objects
import kotlin.random.Random

object PhotoSlideshowUtils {
    @Volatile
    var isTracking: Boolean = false

    @Volatile
    var isRefreshing: Boolean = false

    /**
     * Default identifier list; as a volatile var it is replaced as a whole rather than mutated,
     * and every entry here matches urlPattern.
     */
    @Volatile
    var seedPhotos: List<String> = listOf(
        "u:1414609245224-afa02bfb3fda",
        "p:1054218", "u:1418065460487-3e41a6c84dc5",
        "p:1166209", "u:1431794062232-2a99a5431c6c",
        "p:1179229", "u:1434725039720-aaad6dd32dfe",
        "p:1252869", "u:1439066615861-d1af74d74000",
        "p:1261728", "u:1446329813274-7c9036bd9a1f",
        "p:1271619", "u:1454942901704-3c44c11b2ad1",
        "p:1287145", "u:1465056836041-7f43ac27dcb5",
        "p:1323550", "u:1468276311594-df7cb65d8df6",
        "p:1363876", "u:1470240731273-7821a6eeb6bd",
        "p:1366919", "u:1471922694854-ff1b63b20054",
        "p:1435752", "u:1473773508845-188df298d2d1",
        "p:1450353", "u:1475070929565-c985b496cb9f",
        "p:1480807", "u:1475113548554-5a36f1f523d6",
        "p:1525041", "u:1476514525535-07fb3b4ae5f1",
        "p:1574843", "u:1477346611705-65d1883cee1e",
        "p:1612351", "u:1478827536114-da961b7f86d2",
        "p:1624496", "u:1480497490787-505ec076689f",
        "p:1647962", "u:1482192505345-5655af888cc4",
        "p:1659438", "u:1483728642387-6c3bdd6c93e5",
        "p:1693095", "u:1485470733090-0aae1788d5af",
        "p:1757363", "u:1486728297118-82a07bc48a28",
        "p:1761279", "u:1488866022504-f2584929ca5f",
        "p:1766838", "u:1490604001847-b712b0c2f967",
        "p:1770809", "u:1490682143684-14369e18dce8",
        "p:1785493", "u:1491466424936-e304919aada7",
        "p:1819650", "u:1494500764479-0c8f2919a3d8",
        "p:1834399", "u:1495954484750-af469f2f9be5",
        "p:1903702", "u:1497436072909-60f360e1d4b1",
        "p:1906658", "u:1497449493050-aad1e7cad165",
        "p:1933239", "u:1498429089284-41f8cf3ffd39",
        "p:2049422", "u:1500049242364-5f500807cdd7",
        "p:2098427", "u:1500375592092-40eb2168fd21",
        "p:2113566", "u:1501630834273-4b5604d2ee31",
        "p:2325446", "u:1501854140801-50d01698950b",
        "p:2356059", "u:1503264116251-35a269479413",
        "p:2387873", "u:1504893524553-b855bce32c67",
        "p:2437291", "u:1505142468610-359e7d316be0",
        "p:2559941", "u:1505765050516-f72dcac9c60e",
        "p:2662116", "u:1506260408121-e353d10b87c7",
        "p:291732", "u:1506905925346-21bda4d32df4",
        "p:3225517", "u:1507041957456-9c397ce39c97",
        "p:3244513", "u:1508739773434-c26b3d09e071",
        "p:3408744", "u:1508923567004-3a6b8004f3d7",
        "p:358457", "u:1510414842594-a61c69b5ae57",
        "p:371633", "u:1511497584788-876760111969",
        "p:414612", "u:1511884642898-4c92249e20b6",
        "p:417074", "u:1512273222628-4daea6e55abb",
        "p:459225", "u:1513836279014-a89f7a76ae86",
        "p:462162", "u:1515266591878-f93e32bc5937",
        "p:572897", "u:1516214104703-d870798883c5",
        "p:618833", "u:1517760444937-f6397edcbbcd",
        "p:640781", "u:1518495973542-4542c06a5843",
        "p:691668", "u:1519046904884-53103b34b206",
        "p:709552", "u:1520962922320-2038eebab146",
        "p:733174", "u:1523712999610-f77fbcfc3843",
        "p:753626", "u:1527489377706-5bf97e608852",
        "p:842711", "u:1531366936337-7c912a4589a7",
        "p:871053", "u:1532274402911-5a369e4c4bb5",
        "p:917494", "u:1534447677768-be436bb09401",
        "p:962464", "u:1536431311719-398b6704d4cc",
        "u:1540206395-68808572332f",
        "u:1542224566-6e85f2e6772f",
        "u:1547036967-23d11aacaee0",
        "u:1548588627-f978862b85e1",
        "u:1549880338-65ddcdfd017b",
        "u:1551632811-561732d1e306",
        "u:1559827260-dc66d52bef19",
        "u:1506744038136-46273834b3fb",
        "u:1470071459604-3b5ec3a7fe05",
        "u:1441974231531-c6227db76b6e",
        "u:1469474968028-56623f02e42e",
        "u:1501785888041-af3ef285b470",
        "u:1472214103451-9374bd1c798e",
        "u:1447752875215-b2761acb3c5d",
        "u:1426604966848-d7adac402bff",
        "u:1433086966358-54859d0ed716",
        "u:1500530855697-b586d89ba3ee",
        "u:1518837695005-2083093ee35b",
        "u:1507525428034-b723cf961d3e",
        "u:1519681393784-d120267933ba",
        "u:1475924156734-496f6cac6ec1",
        "u:1444080748397-f442aa95c3e5",
        "u:1502082553048-f009c37129b9",
        "u:1490750967868-88aa4486c946",
        "u:1504608524841-42fe6f032b4b",
        "u:1493246507139-91e8fad9978e",
        "u:1470770841072-f978cf4d019e",
        "u:1454496522488-7a8e488e8606",
        "u:1464822759023-fed622ff2c3b",
        "u:1486870591958-9b9d0d1dda99",
        "u:1505118380757-91f5f5632de0",
        "u:1511593358241-7eea1f3c84e5",
        "u:1500534314209-a25ddb2bd429",
        "u:1465146344425-f00d5f5c8f07",
        "u:1470252649378-9c29740c9fa8",
        "u:1495616811223-4d98c6e9c869"
    )

    /**
     * Used with matches(), so the whole string must fit: u or p, a colon, then one or more
     * letters, digits or hyphens; "p:123" passes, while "p:" or a value containing a slash or
     * space fails.
     */
    val urlPattern: Regex = Regex("[up]:[A-Za-z0-9-]+")

    @Composable
    fun VisualizerBackground(value: Any?, amplitude: Float, modifier: Modifier) {
        // A null value draws nothing at all, not even the modifier's Box or the overlay.
        if (value == null) {
            return
        }
        Box(modifier) {
            // Passes a 1500 ms tween as the animation spec; the overlay Box after it is drawn on
            // top and uses amplitude directly as its alpha, so 0 leaves the image unchanged and 1
            // covers it in black.
            CrossfadeImage(value, null, tween(1500), "visualizer background")
            // overlay whose alpha follows the amplitude
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = amplitude)))
        }
    }

    /**
     * Returns null both when no valid identifier remains and when the input is null, not JSON, or
     * lacks a "photos" array, since requireNonNull and getJSONArray throw and the catch maps any
     * Throwable to null; e.g. {"photos":["p:1","bad url",5]} yields ["p:1"].
     */
    fun parsePhotoUrls(jsonString: String?): List<String>? = try {
        val root = JSONObject(Objects.requireNonNull<String?>(jsonString))
        val photosArray = root.getJSONArray("photos")
        val raw = ArrayList<String>()
        for (i in 0 until photosArray.length()) {
            // optString turns non-string elements such as numbers into their text form, so every
            // index gives a String for the pattern check below.
            raw.add(photosArray.optString(i))
        }
        val filtered = ArrayList<String>()
        for (item in raw) {
            // An identifier with extra text around it is dropped, not trimmed, because matches()
            // requires the whole string to fit.
            if (urlPattern.matches(item)) {
                filtered.add(item)
            }
        }
        if (filtered.isEmpty()) null else filtered
    } catch (t: Throwable) {
        null
    }

    /**
     * Returns state.value, which starts as null; reading it here subscribes this composable, so
     * any write to the holder handed to PlaybackLoader recomposes it with the new value.
     */
    @Composable
    fun rememberPlaybackState(firstKey: Boolean, secondKey: Boolean): String? {
        val ctx = LocalContext.current
        val state = remember { mutableStateOf<String?>(null) }
        // random number kept for the lifetime of the composition
        val randomNum = remember { mutableIntStateOf(Random.nextInt(1000000)) }
        // Keyed on both flags and the context: a change in any of them builds a new
        // PlaybackLoader, while state and randomNum survive because their remember calls take no
        // keys.
        val loader = remember(firstKey, secondKey, ctx) {
            PlaybackLoader(firstKey, secondKey, ctx, state, randomNum, null)
        }
        // loader is the effect body; it is cancelled and relaunched whenever either flag changes
        // or a new loader is remembered.
        LaunchedEffect(firstKey, secondKey, loader)
        return state.value
    }

    /**
     * A timeout makes withTimeoutOrNull return null, which the elvis maps to false, as it does a
     * null result from the check itself; with timeoutMillis of 0 or less it returns false at once.
     */
    suspend fun isAvailable(context: Context, target: String, timeoutMillis: Long): Boolean {
        val result = withTimeoutOrNull(timeoutMillis, AvailabilityCheck(context, target, null))
        return result ?: false
    }
}
