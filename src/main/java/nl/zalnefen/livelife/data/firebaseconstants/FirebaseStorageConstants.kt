package nl.zalnefen.livelife.data.firebaseconstants

/**
 * An empty class: the constants live in nested objects, reached without creating an instance.
 */
class FirebaseStorageConstants {

    // all constants for the firebase storage
    object Storage {
        const val AVATARS_ROOT = "avatar"
        const val DOCUMENTS_ROOT = "documents"

        // all constants for files in firebase storage
        object Documents {
            const val PRIVACY_POLICY = "PrivacyPolicy.pdf"
            const val TERMS_OF_USE = "TermsAndConditions.pdf"
        }
    }
}
