// Stand-in for a string helper: n builds prefix + value + suffix.
package androidx.datastore.preferences.protobuf

object d_2 {
    @JvmStatic fun n(value: Int, prefix: String, suffix: String) = StringBuilder(prefix).append(value).append(suffix)
}
