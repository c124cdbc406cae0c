/*
 * Presenter for NullView that adds nothing to BaseLanguagePresenter; Dagger builds it with only a
 * language repository.
 */
package nl.zalnefen.livelife.ui.base;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;

public class NullPresenter extends BaseLanguagePresenter<NullView> {

	@Inject
	public NullPresenter(LanguageRepo languageRepo) {
		super(languageRepo);
	}
}
