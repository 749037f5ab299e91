package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.io.ByteStreams;

/** Stand-in for LaunchWrapper's class loader: transforms and defines its sources' classes. */
public class LaunchClassLoader extends URLClassLoader {

    private final List<IClassTransformer> transformers = new ArrayList<>();
    // Mixin reads these four fields by name.
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    private final Set<String> invalidClasses = new HashSet<>();
    private final Set<String> classLoaderExceptions = new HashSet<>(Arrays.asList("java.", "javax.", "sun.",
        "org.spongepowered.asm.", "org.objectweb.asm.", "org.apache.logging.", "com.google.", "net.minecraft.launchwrapper."));
    private final Set<String> transformerExceptions = new HashSet<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
        } catch (ReflectiveOperationException e) {
            // LaunchWrapper logs a failed transformer instead of throwing.
            throw new IllegalStateException(e);
        }
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }

    public void addClassLoaderExclusion(String prefix) {
        classLoaderExceptions.add(prefix);
    }

    public void addTransformerExclusion(String prefix) {
        transformerExceptions.add(prefix);
    }

    public List<URL> getSources() {
        return Arrays.asList(getURLs());
    }

    public byte[] getClassBytes(String name) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : ByteStreams.toByteArray(in);
        }
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        if (classLoaderExceptions.stream().anyMatch(name::startsWith)) {
            return LaunchClassLoader.class.getClassLoader().loadClass(name);
        }
        try {
            // Nothing here adds to invalidClasses, and each transformer gets the plain name twice,
            // where LaunchWrapper passes the name that a class name transformer gives.
            byte[] bytes = invalidClasses.contains(name) ? null : getClassBytes(name);
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
            if (transformerExceptions.stream().noneMatch(name::startsWith)) {
                for (IClassTransformer transformer : transformers) {
                    bytes = transformer.transform(name, name, bytes);
                }
            }
            cachedClasses.put(name, defineClass(name, bytes, 0, bytes.length));
            return cachedClasses.get(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
