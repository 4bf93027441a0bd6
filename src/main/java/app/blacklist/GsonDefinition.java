package app.blacklist;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import e.j.e.FieldNamingPolicy;
import e.j.e.LongSerializationPolicy;
import e.j.e.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import v.w.b.Function2;
import v.w.c.Lambda;

import y.b.b.n.a;

/**
 * Gson for the container with identity field names and the default long policy. No custom adapters
 * or instance creators are registered.
 */
public final class GsonDefinition extends Lambda implements Function2<a, y.b.b.k.a, Gson> {

	public static final GsonDefinition INSTANCE = new GsonDefinition();

	@Override
	public Gson invoke(a scope, y.b.b.k.a parameters) {

		Excluder excluder = Excluder.j;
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

		return new Gson(
		  excluder,
		  strategy,
		  instanceCreators,
		  false,
		  false,
		  false,
		  true,
		  false,
		  true,
		  false,
		  namingPolicy,
		  null,
		  2,
		  2,
		  factories,
		  hierarchyFactories,
		  factories2
		);
	}

	public GsonDefinition() {
		super(2);
	}
}
