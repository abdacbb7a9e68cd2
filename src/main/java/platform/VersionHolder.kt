/*
 * The lookup runs once, when the object is first used. Catching Throwable also covers linkage
 * errors, not only a missing class.
 */
package platform

object VersionHolder {

    // Android's SDK_INT, null where android.os.Build is missing or can't load (plain JVM)
    @JvmField
    val sdkVersion: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null)
    } catch (e: Throwable) {
        null
    }
}
