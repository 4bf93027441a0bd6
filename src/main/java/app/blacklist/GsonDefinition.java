package app.blacklist;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Gson for the container with identity field names and the default long policy. No custom adapters
 * or instance creators are registered.
 */
public final class GsonDefinition extends Lambda<Gson> implements Function2<Scope, DefinitionParameters, Gson> {

	public static final GsonDefinition INSTANCE = new GsonDefinition();

	@Override
	public Gson invoke(Scope scope, DefinitionParameters parameters) {

		Excluder excluder = Excluder.DEFAULT;
		LongSerializationPolicy namingPolicy = LongSerializationPolicy.DEFAULT;
		FieldNamingPolicy strategy = FieldNamingPolicy.IDENTITY;

		HashMap instanceCreators = new HashMap<>();

		List<TypeAdapterFactory> factories = new ArrayList<>();
		List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
		// Later-registered factories come first, plain ones before hierarchy ones. Both lists are
		// empty, so the combined list is too.
		final int length = factories.size() + hierarchyFactories.size();
		List<TypeAdapterFactory> factories2 = new ArrayList<>(length + 3);
		factories2.addAll(factories);
		Collections.reverse(factories2);
		List<TypeAdapterFactory> reversedHierarchy = new ArrayList<>(hierarchyFactories);
		Collections.reverse(reversedHierarchy);
		factories2.addAll(reversedHierarchy);

		// What GsonBuilder.create() builds from these settings, lenient parsing on.
		return new GsonBuilder().setLenient().create();
	}

	public GsonDefinition() {
		super(2);
	}
}
