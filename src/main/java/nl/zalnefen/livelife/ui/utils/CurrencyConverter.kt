/*
 * Formats a price in the device's currency, converting it with exchange rates fetched through
 * Retrofit and kept in memory. convertCurrency tries the cached rate first and then the network
 * request, takes the first rate emitted and formats the price with getPriceString, which reads the
 * shared rate field. A price in another currency is converted only when a rate for that currency
 * is known; otherwise the original symbol and amount are kept.
 */
package nl.zalnefen.livelife.ui.utils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class CurrencyConverter {
    private val requestInterface = makeRequestInterface()
    val exchangeRateService : GetExchangeRate = requestInterface.create(GetExchangeRate::class.java)
    /**
     * Holds the last fetched rates. getAPIExchangeRate sets it, and both the cache observable and
     * getPriceString read it.
     */
    var rate : ExchangeRate? = null


    /**
     * Emits the stored rate if there is one, then completes. With no rate it completes empty, so
     * concat moves on to the network request.
     */
    private fun getCachedExchangeRate(): Observable<ExchangeRate> {
        return Observable.create { it ->
            val exchangeRate = rate
            if (exchangeRate != null) {
                it.onNext(exchangeRate)
            }
            it.onComplete()
        }
    }

    /**
     * Requests rates for the device's currency code and stores the result in rate before emitting
     * it.
     */
    private fun getAPIExchangeRate(): Observable<ExchangeRate> {
        return Observable.create { emitter ->
            exchangeRateService.getExchangeRate(DeviceLocaleUtils.localeCurrencyCode).subscribe {
                rate = it
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }

    fun convertCurrency(currencySymbol: String, price: Double) : Observable<String> {
        // concat subscribes to the API observable only after the cache observable completes
        // without emitting. firstElement stops after one rate, so a cached rate means no request
        // is made.
        return Observable.concat(getCachedExchangeRate(), getAPIExchangeRate())
            .firstElement()
            .flatMapObservable { Observable.just(getPriceString(currencySymbol, price)) }
    }

    private fun getPriceString(currencySymbol: String, price: Double) : String {
        var toCurrencySymbol = currencySymbol
        var convertedPrice = price
        if (currencySymbol != DeviceLocaleUtils.localeCurrencySymbol) {
            val fromCurrencyCode = DeviceLocaleUtils.getCurrencyCode(currencySymbol)
            val exchangeRate = rate
            if (exchangeRate != null && exchangeRate.rates != null && fromCurrencyCode != null) {
                if (exchangeRate.rates.containsKey(fromCurrencyCode)) {
                    val currencyRate = exchangeRate.rates.getValue(fromCurrencyCode).toFloat().toDouble()
                    // Divides by the looked-up rate. For example, with a rate of 1.10, a price of
                    // 11.00 becomes 10.00 and is shown with the device's symbol.
                    convertedPrice = convertedPrice / currencyRate
                    toCurrencySymbol = DeviceLocaleUtils.localeCurrencySymbol
                } else {
                    Timber.e("Rate or currencyCode NULL")
                }
            } else {
                Timber.e("Rate or currencyCode NULL")
            }

        }

        // Formats to two decimals with the default locale's separator, so the same amount may show
        // as "10.00" or "10,00".
        return String.format(Locale.getDefault(), "%s%.2f", toCurrencySymbol, convertedPrice)
    }

    private fun makeRequestInterface(): Retrofit {
        val httpClient = OkHttpClient.Builder()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(httpClient.build())
            .build()
    }

    companion object {
        const val baseUrl = "https://api.exchangeratesapi.io/"
    }


}
