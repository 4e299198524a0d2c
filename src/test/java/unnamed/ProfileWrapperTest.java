package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ProfileWrapperTest {

	/** The kind is read back from the settings; a labelled kind-one profile is of the third kind. */
	@Test
	void kindFollowsTheSettings() {
		assertEquals(ProfileWrapper.KIND_TWO, new ProfileWrapper(new ProfileWrapper(ProfileWrapper.KIND_TWO).settings).getKind());
		assertEquals(ProfileWrapper.KIND_FOUR, new ProfileWrapper(new ProfileWrapper(ProfileWrapper.KIND_FOUR).settings).getKind());
		ProfileWrapper plain = new ProfileWrapper(ProfileWrapper.KIND_THREE);
		// Without a title the settings of a third-kind profile read back as the first kind.
		assertEquals(ProfileWrapper.KIND_ONE, new ProfileWrapper(plain.settings).getKind());
		plain.setTitle("t");
		assertEquals("t", plain.getTitle());
		// Setting a title makes the same settings read back as the third kind.
		assertEquals(ProfileWrapper.KIND_THREE, new ProfileWrapper(plain.settings).getKind());
	}
}
