/*
 * Two-argument Kotlin predicate that returns whatever Feature.isActiveStateChanged reports for the
 * given feature and other value.
 */
package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.data.models.Feature

internal object TranslationFeatureStateChanged : Function2<Feature, Any?, Boolean> {
    override fun invoke(feature: Feature, value: Any?): Boolean {
        return feature.isActiveStateChanged(value)
    }
}
