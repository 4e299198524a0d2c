package unnamed;

import com.google.gson.Gson;

/**
 * The JSON writer and reader of the settings file.
 */
public class JsonMapper extends TypeToken {

	/**
	 * Package-private, so it is made through JsonFactory.createMapper.
	 */
	JsonMapper(Gson gson) {
		super(gson);
	}
}
