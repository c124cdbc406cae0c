package nl.zalnefen.livelife.data.managers

/**
 * Keys of the cloud functions' parameters and results that are read outside FirebaseFunctions.
 */
object LiveLifeFunctionsParams {
    /** In the result of "userExists": whether a dashboard account has the given e-mail. */
    const val DASH_BOARD_USER_EXISTS = "dashboardUserExists"
}
