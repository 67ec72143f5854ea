package loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.*;
import java.net.URL;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * Stands in for Fabric Loader's part: as the system class loader, defines the Minecraft and mod classes
 * itself, through the mixins that each fabric.mod.json lists, and leaves the rest to its parent.
 */
public class ModLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public ModLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("uwu.serenity.")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = this.findLoadedClass(name);
        if (loaded == null) {
            try (InputStream in = this.getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                byte[] bytes = this.transformer().transformClassBytes(name, name, in.readAllBytes());
                loaded = this.defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
        return loaded;
    }

    private IMixinTransformer transformer() throws IOException {
        if (this.transformer == null) {
            MixinBootstrap.init();
            for (URL url : Collections.list(this.getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
                    // Each entry of a mod's mixins array is read as a plain config name. Fabric
                    // Loader also accepts objects that name a config and an environment, which
                    // getAsString here does not accept.
                    for (JsonElement config : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("mixins")) {
                        Mixins.addConfiguration(config.getAsString());
                    }
                }
            }
            Service.phases.accept(MixinEnvironment.Phase.DEFAULT);
            // The side is fixed to client here, while Fabric Loader sets it from the environment
            // it was launched in.
            MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            this.transformer = Service.transformers.createTransformer();
            MixinExtrasBootstrap.init();
        }
        return this.transformer;
    }

    /** Mixin's service and property store for this loader, named in META-INF/services. */
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        static IConsumer<MixinEnvironment.Phase> phases;
        static IMixinTransformerFactory transformers;
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        private record Key(String name) implements IPropertyKey {
        }

        public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
            phases = phaseConsumer;
            transformers = this.getInternal(IMixinTransformerFactory.class);
        }

        public String getName() {
            return "ModLoader";
        }

        public boolean isValid() {
            return true;
        }

        public IClassProvider getClassProvider() {
            return null;
        }

        public IClassBytecodeProvider getBytecodeProvider() {
            return this;
        }

        public ITransformerProvider getTransformerProvider() {
            return null;
        }

        public IClassTracker getClassTracker() {
            return null;
        }

        public IMixinAuditTrail getAuditTrail() {
            return null;
        }

        public Collection<String> getPlatformAgents() {
            return List.of();
        }

        public IContainerHandle getPrimaryContainer() {
            return new ContainerHandleVirtual(this.getName());
        }

        public InputStream getResourceAsStream(String name) {
            return ClassLoader.getSystemResourceAsStream(name);
        }

        public ClassNode getClassNode(String name) throws IOException {
            return this.getClassNode(name, true, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
            return this.getClassNode(name, runTransformers, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(this.getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
            return node;
        }

        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        public <T> T getProperty(IPropertyKey key) {
            return this.getProperty(key, null);
        }

        public void setProperty(IPropertyKey key, Object value) {
            this.properties.put(key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) this.properties.getOrDefault(key, defaultValue);
        }

        public String getPropertyString(IPropertyKey key, String defaultValue) {
            return Objects.toString(this.properties.get(key), defaultValue);
        }
    }
}
