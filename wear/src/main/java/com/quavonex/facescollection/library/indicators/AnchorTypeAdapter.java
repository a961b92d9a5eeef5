/*
 * Converts AnchorType to and from JSON strings for Gson. Writing emits the constant's name, and
 * reading accepts that name in any letter case.
 */
package com.quavonex.facescollection.library.indicators;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AnchorTypeAdapter extends TypeAdapter<AnchorType> {
	@Override
	public AnchorType read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			// A JSON null does not fail; it yields CENTER.
			return AnchorType.CENTER;
		}

		// Numbers, objects and other non-string tokens are rejected before any name lookup.
		if (reader.peek() != JsonToken.STRING) throw new IllegalArgumentException("Cannot unserialize AnchorType. Wrong type!");

		String name = reader.nextString();
		for (int i = 0; i < AnchorType.values().length; i++) {
			if (AnchorType.values()[i].name().equalsIgnoreCase(name)) return AnchorType.values()[i];
		}



		// Reached when no constant matches, for example "middle".
		throw new IllegalArgumentException("Cannot unserialize AnchorType of value: " + name);

	}

	@Override
	public void write(JsonWriter writer, AnchorType value) throws IOException {
		writer.value(value.name());
	}
}
