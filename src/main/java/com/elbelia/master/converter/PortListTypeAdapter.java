/*
 * Gson adapter that stores a port list as a single JSON string of type:port pairs joined by
 * commas, and splits such a string back into Port objects.
 */
package com.elbelia.master.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elbelia.master.model.VpsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class PortListTypeAdapter extends TypeAdapter<List<? extends VpsModel.Port>> {

    @Override
    public List<VpsModel.Port> read(JsonReader in) throws IOException {
        // A JSON null reads as an empty list, never as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return (List) EmptyList.INSTANCE;
        }

        String input = in.nextString();
        ArrayList<VpsModel.Port> ports = new ArrayList<>();
        // 格式为 "类型:端口,类型:端口"
        List<String> entries = StringsKt.split(input, new String[]{","}, false, 0);
        if (!entries.isEmpty()) {
            for (String entry : entries) {
                List<String> parts = StringsKt.split(entry, new String[]{":"}, false, 0);
                // Only entries with exactly one colon are kept; for example, "a:1,b:2,c" yields
                // ports (a,1) and (b,2), and drops c, as it would drop "a:1:x".
                if (parts.size() == 2) {
                    ports.add(new VpsModel.Port(parts.get(0), parts.get(1)));
                }
            }
        }
        return ports;
    }

    @Override
    public void write(JsonWriter out, List<? extends VpsModel.Port> value) throws IOException {
        StringBuilder buffer = new StringBuilder();
        // A null list writes an empty string instead of JSON null, which read() turns back into an
        // empty list because its single entry has no colon.
        if (value != null) {
            int index = 0;
            for (VpsModel.Port port : value) {
                int currentPosition = index;
                index = index + 1;
                // Stops with an exception if the position counter wraps past Integer.MAX_VALUE.
                if (currentPosition < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                buffer.append(port.type);
                buffer.append(":");
                buffer.append(port.port);
                // A comma follows every port but the last, so two ports give "a:1,b:2" with no
                // trailing comma.
                if (currentPosition < value.size() - 1) buffer.append(",");
            }
        }
        out.value(buffer.toString());
    }
}
