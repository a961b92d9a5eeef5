/*
 * Stand-in for Google Play Services' DataMap (com.google.android.gms.wearable): a typed key/value
 * map that travels between phone and watch as bytes (toByteArray / fromByteArray).
 */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds only int, long, float and String values, unlike the Play Services DataMap, which also
 * takes booleans, doubles, arrays, assets and nested DataMaps.
 */
public class DataMap {
    private static final byte INT = 'I';
    private static final byte LONG = 'J';
    private static final byte FLOAT = 'F';
    private static final byte STRING = 'S';

    private final TreeMap<String, Object> values = new TreeMap<String, Object>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putAll(DataMap other) {
        values.putAll(other.values);
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public long getLong(String key) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : 0L;
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /**
     * Writes this stub's own layout (entry count, then key, type letter and value), not the Play
     * Services encoding, so only this class's fromByteArray reads it back.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(LONG);
                    out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeByte(FLOAT);
                    out.writeFloat((Float) v);
                } else {
                    out.writeByte(STRING);
                    out.writeBoolean(v != null);
                    if (v != null) {
                        out.writeUTF((String) v);
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] bytes) {
        DataMap map = new DataMap();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            for (int i = in.readInt(); i > 0; i--) {
                String key = in.readUTF();
                byte type = in.readByte();
                if (type == INT) {
                    map.values.put(key, in.readInt());
                } else if (type == LONG) {
                    map.values.put(key, in.readLong());
                } else if (type == FLOAT) {
                    map.values.put(key, in.readFloat());
                } else if (type == STRING) {
                    map.values.put(key, in.readBoolean() ? in.readUTF() : null);
                } else {
                    throw new IllegalArgumentException("Unknown type " + type + " for " + key);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a DataMap", e);
        }
        return map;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
