/*
 * Reads the device locale to decide whether to use metric units and to look up currency codes and
 * symbols, which CurrencyConverter relies on for conversion.
 */
package nl.zalnefen.livelife.ui.utils

import android.content.res.Resources
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class DeviceLocaleUtils @Inject constructor() {

    fun shouldUseMetricSystem(): Boolean {
        // countries that don't use the metric system
        return !listOf("US", "MM", "LR").contains(Locale.getDefault().country)
    }

    companion object {
        private fun getCurrentLocale(): Locale {
            // Reads the system Resources configuration rather than an app context, so the result
            // follows the device setting.
            return Resources.getSystem().configuration.locale
        }

        val localeCurrencyCode: String
            get() {
                val currency = Currency.getInstance(getCurrentLocale())
                return currency.currencyCode
            }

        val localeCurrencySymbol: String
            get() {
                return Currency.getInstance(getCurrentLocale()).getSymbol(getCurrentLocale())
            }

        /**
         * Returns the first available currency whose symbol in the default locale equals the given
         * one, or null. A symbol shared by several currencies resolves to whichever one the set
         * yields first.
         */
        fun getCurrencyCode(symbol: String): String? {
            for (currency in Currency.getAvailableCurrencies()) {
                if (currency.symbol == symbol) return currency.currencyCode
            }
            return null
        }
    }
}
