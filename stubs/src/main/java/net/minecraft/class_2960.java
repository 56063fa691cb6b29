// Stand-in for Minecraft 1.21.1 (host, not shipped with the mod): Identifier, "namespace:path".
package net.minecraft;

public record class_2960(String namespace, String path) {
    private static final String NAMESPACE = "[a-z0-9_.-]+";
    private static final String PATH = "[a-z0-9_./-]+";

    public static class_2960 method_60655(String namespace, String path) {
        if (!namespace.matches(NAMESPACE) || !path.matches(PATH)) {
            throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    /** tryParse: null when invalid; no colon means the minecraft namespace. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches(NAMESPACE) && path.matches(PATH) ? new class_2960(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
