// Stand-in for a token type (s_2) whose text is field a.
package x6

class s_2(@JvmField val a: String)
