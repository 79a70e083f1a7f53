// Stand-ins for a SQL query (b_2) and its one-row-or-none reader (a_2).
package c2

class b_2(
    identifier: Int,
    queryKeys: Array<String>,
    private val driver: e2.h_2,
    fileName: String,
    label: String,
    private val query: String,
    @JvmField val mapper: (Any?) -> Any?,
) {
    fun l(reader: (Any?) -> Any?): e2.d_2 {
        val cursor = driver.executeQuery(query)
        return try {
            reader(cursor) as e2.d_2
        } finally {
            cursor.a.close()
        }
    }
}

class a_2(private val query: b_2, kind: Int) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        val cursor = obj as e2.a_2
        if (!cursor.a.moveToNext()) return e2.d_2(null)
        val value = query.mapper(cursor)
        check(!cursor.a.moveToNext()) { "More than one row" }
        return e2.d_2(value)
    }
}
