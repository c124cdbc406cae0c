package nl.zalnefen.livelife.data.providers

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import durdinapps.rxfirebase2.RxFirebaseFunctions
import io.reactivex.Single
import javax.inject.Inject

/**
 * Provides access to firebase cloud functions
 */
class LiveLifeFunctionsProviderImpl @Inject constructor(
    private val functions: FirebaseFunctions
) : LiveLifeFunctionsProvider {

    /**
     * Get the result of a cloud function.
     *
     * @param name of the function.
     * @return a Single of type HttpsCallableResult.
     */
    override fun getFunction(name: String, data: Any): Single<HttpsCallableResult> {
        // Calls the named callable cloud function with data as its payload. The Single emits the
        // result, or an error if the call fails.
        return RxFirebaseFunctions.getHttpsCallable(functions, name, data)
    }
}
