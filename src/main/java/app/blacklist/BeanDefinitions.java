package app.blacklist;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.qualifier.Qualifier;

/**
 * Koin's BeanDefinition constructor in the form ModuleInit calls it: the last int is Kotlin's
 * default-argument mask, and null properties (mask 128) are the default, empty ones.
 */
public final class BeanDefinitions {

    public static BeanDefinition create(Qualifier scopeQualifier, KClass primaryType, Qualifier qualifier,
                                        Function2 definition, Kind kind, List secondaryTypes, Options options,
                                        Properties properties, int mask) {
        return new BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes,
                options, properties != null ? properties : new Properties(new HashMap<>()));
    }

    private BeanDefinitions() {
    }
}
