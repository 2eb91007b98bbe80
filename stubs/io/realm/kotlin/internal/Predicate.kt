// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.internal

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList

/**
 * A parsed predicate of Realm's query language, in the forms the app passes: comparisons
 * (==, =, !=, <, <=, >, >=) between key paths (through links, and through lists as "any
 * element"), $n arguments and literals (strings, numbers, true, false, null); AND/&&, OR/||,
 * NOT/!, parentheses, TRUEPREDICATE, FALSEPREDICATE; and a trailing SORT(keyPath ASC|DESC, …).
 */
internal class Predicate private constructor(
    private val condition: Node,
    private val sort: List<SortKey>
) {

    fun select(rows: List<Any>, args: Array<out Any?>): List<Any> {
        val matching = rows.filter { condition.test(it, args) }
        if (sort.isEmpty()) return matching
        return matching.sortedWith { a, b ->
            for (key in sort) {
                val order = compareForSort(key.path.valuesOf(a).firstOrNull(), key.path.valuesOf(b).firstOrNull())
                if (order != 0) return@sortedWith if (key.ascending) order else -order
            }
            0
        }
    }

    private class SortKey(val path: KeyPath, val ascending: Boolean)

    private interface Node {
        fun test(row: Any, args: Array<out Any?>): Boolean
    }

    private class Constant(val value: Boolean) : Node {
        override fun test(row: Any, args: Array<out Any?>) = value
    }

    private class And(val left: Node, val right: Node) : Node {
        override fun test(row: Any, args: Array<out Any?>) = left.test(row, args) && right.test(row, args)
    }

    private class Or(val left: Node, val right: Node) : Node {
        override fun test(row: Any, args: Array<out Any?>) = left.test(row, args) || right.test(row, args)
    }

    private class Not(val inner: Node) : Node {
        override fun test(row: Any, args: Array<out Any?>) = !inner.test(row, args)
    }

    /** True when some value of the left side and some value of the right side compare so. */
    private class Comparison(val left: Operand, val operator: String, val right: Operand) : Node {
        override fun test(row: Any, args: Array<out Any?>): Boolean {
            val rightValues = right.values(row, args)
            return left.values(row, args).any { a -> rightValues.any { b -> compare(a, operator, b) } }
        }
    }

    private interface Operand {
        fun values(row: Any, args: Array<out Any?>): List<Any?>
    }

    private class Argument(val index: Int) : Operand {
        override fun values(row: Any, args: Array<out Any?>) = listOf(args[index])
    }

    private class Literal(val value: Any?) : Operand {
        override fun values(row: Any, args: Array<out Any?>) = listOf(value)
    }

    private class KeyPath(val names: List<String>) : Operand {
        override fun values(row: Any, args: Array<out Any?>) = valuesOf(row)

        fun valuesOf(row: Any): List<Any?> {
            var current: List<Any?> = listOf(row)
            for (name in names) {
                val next = ArrayList<Any?>()
                for (obj in current) {
                    if (obj == null) {
                        next.add(null)
                        continue
                    }
                    val field = ClassInfo.of(obj.javaClass).field(name)
                        ?: throw IllegalArgumentException("'${obj.javaClass.simpleName}' has no property '$name'")
                    val value = field.get(obj)
                    if (value is RealmList<*>) next.addAll(value) else next.add(value)
                }
                current = next
            }
            return current
        }
    }

    private class Token(val kind: Kind, val text: String, val value: Any? = null)

    private enum class Kind { WORD, ARGUMENT, STRING, NUMBER, OPERATOR, AND, OR, NOT, OPEN, CLOSE, COMMA, END }

    private class Parser(private val query: String, private val clazz: Class<*>, private val argCount: Int) {
        private val tokens = tokenize()
        private var pos = 0

        fun parse(): Predicate {
            val condition = parseOr()
            val sort = ArrayList<SortKey>()
            // SORT is the only clause accepted after the condition. Realm's query language also
            // allows DISTINCT(...) and LIMIT(n) there, but here such a word reaches
            // expect(Kind.END) and fails as unexpected.
            if (isWord("SORT")) {
                pos++
                expect(Kind.OPEN)
                do {
                    val path = keyPath(expect(Kind.WORD).text, forSort = true)
                    val ascending = when {
                        isWord("ASC") || isWord("ASCENDING") -> { pos++; true }
                        isWord("DESC") || isWord("DESCENDING") -> { pos++; false }
                        else -> true
                    }
                    sort.add(SortKey(path, ascending))
                } while (accept(Kind.COMMA))
                expect(Kind.CLOSE)
            }
            expect(Kind.END)
            return Predicate(condition, sort)
        }

        private fun parseOr(): Node {
            var node = parseAnd()
            while (accept(Kind.OR)) node = Or(node, parseAnd())
            return node
        }

        private fun parseAnd(): Node {
            var node = parseNot()
            while (accept(Kind.AND)) node = And(node, parseNot())
            return node
        }

        private fun parseNot(): Node = if (accept(Kind.NOT)) Not(parseNot()) else parsePrimary()

        private fun parsePrimary(): Node {
            if (accept(Kind.OPEN)) {
                val node = parseOr()
                expect(Kind.CLOSE)
                return node
            }
            if (isWord("TRUEPREDICATE")) { pos++; return Constant(true) }
            if (isWord("FALSEPREDICATE")) { pos++; return Constant(false) }
            val left = parseOperand()
            // Only the comparison operators ==, =, !=, <>, <, <=, > and >= are accepted. Realm's
            // query language also has BEGINSWITH, ENDSWITH, CONTAINS, LIKE and IN, and a [c] case
            // modifier. Here a word such as CONTAINS after a key path fails as "unexpected", and
            // the tokenizer rejects '['.
            val operator = expect(Kind.OPERATOR).text
            val right = parseOperand()
            return Comparison(left, if (operator == "=") "==" else operator, right)
        }

        private fun parseOperand(): Operand {
            val token = tokens[pos++]
            return when (token.kind) {
                Kind.ARGUMENT -> {
                    val index = token.value as Int
                    if (index >= argCount) fail("argument \$$index is missing, $argCount given")
                    Argument(index)
                }
                Kind.STRING, Kind.NUMBER -> Literal(token.value)
                Kind.WORD -> when (token.text.lowercase()) {
                    "true" -> Literal(true)
                    "false" -> Literal(false)
                    "null", "nil" -> Literal(null)
                    else -> keyPath(token.text, forSort = false)
                }
                Kind.END -> fail("unexpected end")
                else -> fail("unexpected '${token.text}'")
            }
        }

        /** A key path checked against the schema classes it goes through. */
        private fun keyPath(text: String, forSort: Boolean): KeyPath {
            val names = text.split('.')
            var current: Class<*> = clazz
            names.forEachIndexed { i, name ->
                val field = ClassInfo.of(current).field(name)
                    ?: fail("'${current.simpleName}' has no property '$name'")
                if (forSort && RealmList::class.java.isAssignableFrom(field.type)) fail("cannot sort on list '$name'")
                if (i < names.lastIndex) {
                    val target = ClassInfo.targetClass(field)
                    if (target == null || !BaseRealmObject::class.java.isAssignableFrom(target)) {
                        fail("property '$name' of '${current.simpleName}' is not a link")
                    }
                    current = target
                }
            }
            return KeyPath(names)
        }

        private fun isWord(word: String) = tokens[pos].kind == Kind.WORD && tokens[pos].text.equals(word, ignoreCase = true)

        private fun accept(kind: Kind): Boolean = (tokens[pos].kind == kind).also { if (it) pos++ }

        private fun expect(kind: Kind): Token {
            val token = tokens[pos]
            if (token.kind != kind) fail(if (token.kind == Kind.END) "unexpected end" else "unexpected '${token.text}'")
            pos++
            return token
        }

        private fun fail(reason: String): Nothing = throw IllegalArgumentException("Invalid predicate: '$query': $reason")

        private fun tokenize(): List<Token> {
            val out = ArrayList<Token>()
            var i = 0
            while (i < query.length) {
                val c = query[i]
                val two = if (i + 1 < query.length) query.substring(i, i + 2) else ""
                when {
                    c.isWhitespace() -> i++
                    two == "&&" -> { out.add(Token(Kind.AND, two)); i += 2 }
                    two == "||" -> { out.add(Token(Kind.OR, two)); i += 2 }
                    two == "==" || two == "!=" || two == "<=" || two == ">=" -> { out.add(Token(Kind.OPERATOR, two)); i += 2 }
                    two == "<>" -> { out.add(Token(Kind.OPERATOR, "!=")); i += 2 }
                    c == '<' || c == '>' || c == '=' -> { out.add(Token(Kind.OPERATOR, c.toString())); i++ }
                    c == '!' -> { out.add(Token(Kind.NOT, "!")); i++ }
                    c == '(' -> { out.add(Token(Kind.OPEN, "(")); i++ }
                    c == ')' -> { out.add(Token(Kind.CLOSE, ")")); i++ }
                    c == ',' -> { out.add(Token(Kind.COMMA, ",")); i++ }
                    c == '$' -> {
                        var j = i + 1
                        while (j < query.length && query[j].isDigit()) j++
                        if (j == i + 1) fail("'\$' without a number")
                        out.add(Token(Kind.ARGUMENT, query.substring(i, j), query.substring(i + 1, j).toInt()))
                        i = j
                    }
                    c == '\'' || c == '"' -> {
                        val text = StringBuilder()
                        var j = i + 1
                        while (j < query.length && query[j] != c) {
                            if (query[j] == '\\' && j + 1 < query.length) j++
                            text.append(query[j])
                            j++
                        }
                        if (j >= query.length) fail("unterminated string")
                        out.add(Token(Kind.STRING, query.substring(i, j + 1), text.toString()))
                        i = j + 1
                    }
                    c.isDigit() || (c == '-' && i + 1 < query.length && query[i + 1].isDigit()) -> {
                        var j = i + 1
                        while (j < query.length && (query[j].isDigit() || query[j] == '.')) j++
                        val text = query.substring(i, j)
                        out.add(Token(Kind.NUMBER, text, if ('.' in text) text.toDouble() else text.toLong()))
                        i = j
                    }
                    c.isLetter() || c == '_' -> {
                        var j = i + 1
                        while (j < query.length && (query[j].isLetterOrDigit() || query[j] == '_' || query[j] == '.')) j++
                        val text = query.substring(i, j)
                        out.add(when (text.uppercase()) {
                            "AND" -> Token(Kind.AND, text)
                            "OR" -> Token(Kind.OR, text)
                            "NOT" -> Token(Kind.NOT, text)
                            else -> Token(Kind.WORD, text)
                        })
                        i = j
                    }
                    else -> fail("unexpected '$c'")
                }
            }
            out.add(Token(Kind.END, ""))
            return out
        }
    }

    companion object {

        fun parse(query: String, clazz: Class<*>, argCount: Int): Predicate = Parser(query, clazz, argCount).parse()

        private fun compare(a: Any?, operator: String, b: Any?): Boolean = when (operator) {
            "==" -> same(a, b)
            "!=" -> !same(a, b)
            else -> {
                val order = order(a, b)
                order != null && when (operator) {
                    "<" -> order < 0
                    "<=" -> order <= 0
                    ">" -> order > 0
                    else -> order >= 0
                }
            }
        }

        private fun same(a: Any?, b: Any?): Boolean = when {
            a == null || b == null -> a == null && b == null
            a is Number && b is Number -> compareNumbers(a, b) == 0
            a is ByteArray && b is ByteArray -> a.contentEquals(b)
            a is BaseRealmObject && b is BaseRealmObject -> storedObject(a) === storedObject(b)
            a.javaClass == b.javaClass -> a == b
            else -> throw mismatch(a, b)
        }

        /** The order of two values; null when either is null, which no ordering matches. */
        private fun order(a: Any?, b: Any?): Int? = when {
            a == null || b == null -> null
            a is Number && b is Number -> compareNumbers(a, b)
            a is String && b is String -> a.compareTo(b)
            else -> throw mismatch(a, b)
        }

        /** Nulls first, then values in their natural order. */
        private fun compareForSort(a: Any?, b: Any?): Int = when {
            a == null || b == null -> if (a == null) (if (b == null) 0 else -1) else 1
            a is Number && b is Number -> compareNumbers(a, b)
            a is Boolean && b is Boolean -> a.compareTo(b)
            a is String && b is String -> a.compareTo(b)
            a is Comparable<*> && a.javaClass == b.javaClass -> @Suppress("UNCHECKED_CAST") (a as Comparable<Any>).compareTo(b)
            else -> throw mismatch(a, b)
        }

        private fun compareNumbers(a: Number, b: Number): Int =
            if (a.isIntegral() && b.isIntegral()) a.toLong().compareTo(b.toLong()) else a.toDouble().compareTo(b.toDouble())

        private fun Number.isIntegral() = this is Long || this is Int || this is Short || this is Byte

        private fun storedObject(obj: Any): Any = ManagedObjects.get(obj)?.row ?: obj

        private fun mismatch(a: Any, b: Any) = IllegalArgumentException(
            "Unsupported comparison between type '${a.javaClass.simpleName}' and type '${b.javaClass.simpleName}'"
        )
    }
}
