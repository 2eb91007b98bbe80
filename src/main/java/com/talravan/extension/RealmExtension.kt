package com.talravan.extension

import com.talravan.helper.log.LogHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.realm.ConfigRealmModule
import com.talravan.helper.realm.HelperRealmModule
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.RealmObject

suspend fun Realm.realmTransaction(action: (MutableRealm) -> Unit) {
    // Realm applies the changes made in the action only when the write block completes.
    write {
        action.invoke(this)
    }
}

/**
 * Extension function to get the realm instance for a RealmObject.
 * It checks whether the RealmObject's class is in the schema of the TalravanRealmModule,
 * then the ConfigRealmModule, then the HelperRealmModule configuration.
 * If it is found in none of them, an error is logged and the TalravanRealmModule instance is returned.
 */
fun <T : RealmObject> T.getRealmInstance(): Realm {
    // The modules are checked in this order. A class found in several schemas resolves to the
    // first one.
    return when {
        TalravanRealmModule.configuration.schema.contains(this::class) -> {
            TalravanRealmModule.getRealmInstance()
        }

        ConfigRealmModule.configuration.schema.contains(this::class) -> {
            ConfigRealmModule.getRealmInstance()
        }

        HelperRealmModule.configuration.schema.contains(this::class) -> {
            HelperRealmModule.getRealmInstance()
        }

        else -> {
            LogHelper.e("#realm getRealmInstance", "realm configuration not found")
            // Fall back to the default realm to avoid breaking the flow.
            TalravanRealmModule.getRealmInstance()
        }
    }
}

fun RealmConfiguration.getRealmInstance(): Realm {
    // Each call opens a new Realm instance.
    return Realm.open(this)
}
