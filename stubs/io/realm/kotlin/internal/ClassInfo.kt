// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.internal

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The stored properties of a realm class, read off its fields: every instance field but those
 * marked @Ignore, transient or synthetic ones and property delegates.
 */
internal class ClassInfo private constructor(val clazz: Class<*>) {

    val fields: List<Field>
    private val fieldsByName: Map<String, Field>
    val primaryKey: Field?

    private val constructor: Constructor<*> by lazy {
        try {
            clazz.getDeclaredConstructor().also { it.isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException("Class '${clazz.name}' needs a constructor without arguments", e)
        }
    }

    init {
        val found = ArrayList<Field>()
        var c: Class<*>? = clazz
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                if (f.name.endsWith("\$delegate") || f.isAnnotationPresent(Ignore::class.java)) continue
                f.isAccessible = true
                found.add(f)
            }
            c = c.superclass
        }
        fields = found
        fieldsByName = found.associateBy { it.name }
        primaryKey = found.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
    }

    fun field(name: String): Field? = fieldsByName[name]

    fun newInstance(): Any = constructor.newInstance()

    companion object {
        private val cache = ConcurrentHashMap<Class<*>, ClassInfo>()

        fun of(clazz: Class<*>): ClassInfo = cache.getOrPut(clazz) { ClassInfo(clazz) }

        /**
         * The class a property leads to: its own type, or the element type of a RealmList.
         */
        fun targetClass(field: Field): Class<*>? {
            if (!RealmList::class.java.isAssignableFrom(field.type)) return field.type
            val element = (field.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
            return when (element) {
                is Class<*> -> element
                is WildcardType -> element.upperBounds.firstOrNull() as? Class<*>
                else -> null
            }
        }

        /**
         * A copy of [source] and of everything it links to, each object copied once;
         * [onCopy] sees each (original, copy) pair.
         */
        fun copyGraph(
            source: Any,
            memo: IdentityHashMap<Any, Any>,
            onCopy: ((Any, Any) -> Unit)? = null
        ): Any {
            memo[source]?.let { return it }
            val info = of(source.javaClass)
            val copy = info.newInstance()
            memo[source] = copy
            onCopy?.invoke(source, copy)
            for (f in info.fields) {
                f.set(copy, copyValue(f.get(source), memo, onCopy))
            }
            return copy
        }

        private fun copyValue(value: Any?, memo: IdentityHashMap<Any, Any>, onCopy: ((Any, Any) -> Unit)?): Any? =
            when (value) {
                is BaseRealmObject -> copyGraph(value, memo, onCopy)
                is RealmList<*> -> UnmanagedRealmList(value.map { copyValue(it, memo, onCopy) })
                is ByteArray -> value.copyOf()
                else -> value
            }
    }
}
