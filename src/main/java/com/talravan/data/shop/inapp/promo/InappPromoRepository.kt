/*
 * Gives the shop promos as a flow that sends one result and closes. It gives the stored promos
 * when present; otherwise, or when forced, it gives the server's promos, which are written after
 * the stored ones are deleted.
 */
package com.talravan.data.shop.inapp.promo

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.Parser.parseObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class InappPromoRepository(private val inappPromoDataSource: InappPromoDataSource) {

    /**
     * The stored promos, or, when none is stored or forceRefresh is set, those of the server,
     * which then replace the stored ones. The result comes once they are stored.
     */
    fun getInappPromos(action: ResultState.Action, forceRefresh: Boolean): Flow<Result<List<InappPromo>>> = callbackFlow {
        val stored = InappPromoDao.getAll()
        // With forceRefresh false and nothing stored, the server is asked too, so an empty store
        // always leads to a network call.
        if (!forceRefresh && stored.isNotEmpty()) {
            trySend(Result.success(stored, null, action))
            close()
        } else {
            val result = inappPromoDataSource.getInappPromos()
            if (result.status == ResultState.Status.SUCCESS) {
                val promos = (result.data?.data ?: emptyList())
                    .parseObjects { apiObject -> apiObject.parseObject { InappPromo.fromJson(it) } }
                    .filterNotNull()
                // The callbacks chain deletion, then storage, then sending, so the success result
                // goes out only after the new promos are written.
                InappPromoDao.deleteAll {
                    InappPromoDao.update(promos) {
                        trySend(Result.success(promos, result.headers, action))
                        close()
                    }
                }
            } else {
                trySend(result.updateAndRetrieve(action = action))
                close()
            }
        }
        // callbackFlow needs awaitClose, which suspends until a branch calls close, possibly later
        // from inside the storage callbacks.
        awaitClose { }
    }.flowOn(Dispatchers.IO)
}
