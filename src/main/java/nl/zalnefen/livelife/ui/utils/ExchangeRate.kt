/*
 * Wraps the string-keyed Float rates map that GetExchangeRate returns.
 */
package nl.zalnefen.livelife.ui.utils

data class ExchangeRate(val rates: HashMap<String, Float>)
