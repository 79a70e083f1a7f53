// Stand-ins for the SQL driver (h_2, on Android's SQLite), its cursor (a_2) and a query's result (d_2).
package e2

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class h_2(schema: Array<String>, context: Context, name: String) : n8.e0_2 {
    private val database = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = schema.forEach(db::execSQL)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }.writableDatabase

    fun execute(sql: String, vararg args: Any?) = database.execSQL(sql, args)

    fun executeQuery(sql: String, vararg args: String?) = a_2(database.rawQuery(sql, args))
}

class a_2(@JvmField val a: Cursor) {
    fun a(index: Int): Double? = if (a.isNull(index)) null else a.getDouble(index)

    fun b(index: Int): Long? = if (a.isNull(index)) null else a.getLong(index)
}

class d_2(@JvmField val b: Any?)
