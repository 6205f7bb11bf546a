package com.selvotec.plugin.generation.models.settings;

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings;
import com.selvotec.plugin.generation.models.GenerationClassName;
import org.jetbrains.annotations.Nullable;

/**
 * A code generation that the menu offers under its title: given a class name, it makes the class's files.
 */
public abstract class CodeGenerationSettings {
    private final String id;
    private final String title;
    /**
     * Held as a BaseClass so that the name can be computed per project when it is asked for.
     */
    private final BaseClass baseClass;

    protected CodeGenerationSettings(String id, String title, BaseClass baseClass) {
        this.id = id;
        this.title = title;
        this.baseClass = baseClass;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The class that generated classes extend (or implement); "" for none. */
    public BaseClass getBaseClass() {
        return baseClass;
    }

    /** The base class to take when the project has no class named by {@link #getBaseClass()}. */
    public @Nullable String getFallbackBaseClass() {
        // No fallback by default; subclasses override this to give one.
        return null;
    }

    public boolean isAvailable(LaravelIdeaSettings settings) {
        // Subclasses add their own conditions to this check, as ClassCodeGenerationSettings does
        // with hidden.
        return settings.enabled();
    }

    /** Makes the files for {@code className}; with none given, asks the user for it. */
    public abstract void run(LaravelIdeaSettings settings, @Nullable GenerationClassName className);

    /** A base class name that may depend on the project's settings. */
    public interface BaseClass {
        String get(LaravelIdeaSettings settings);
    }
}
