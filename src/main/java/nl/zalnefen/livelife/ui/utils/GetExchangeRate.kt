/*
 * Retrofit GET of the path latest, sending baseCurrency as the base query parameter and emitting
 * an ExchangeRate Observable.
 */
package nl.zalnefen.livelife.ui.utils

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GetExchangeRate {
    @GET("latest")
    fun getExchangeRate(@Query("base") baseCurrency: String)
            : Observable<ExchangeRate>
}
