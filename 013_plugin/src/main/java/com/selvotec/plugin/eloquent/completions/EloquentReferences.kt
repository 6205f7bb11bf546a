package com.selvotec.plugin.eloquent.completions

import com.intellij.codeInsight.lookup.LookupElement
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.common.lookups.SimpleLookupElementFactory
import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.eloquent.EloquentInfo
import com.selvotec.plugin.eloquent.references.EloquentLiteralReferencesProvider
import com.selvotec.plugin.eloquent.references.fieldFetchers.AllFieldsFetcher
import com.selvotec.plugin.eloquent.references.fieldFetchers.FieldsFetcher
import com.selvotec.plugin.eloquent.wrappers.EloquentInfoWrapper

/** The model is the class that the call is made on, e.g. `User::where('…')`, as the project's index finds it. */
val defaultEloquentWrapperFactory: (CompletionContext) -> EloquentInfoWrapper = { context ->
    EloquentInfoWrapper {
        // Each possible type of the call is tried in order, and the first FQN that the index
        // resolves wins. The lookup runs only when eloquentInfo() is called.
        context.getPossibleClassFqn().orEmpty().firstNotNullOfOrNull { PhpIndex.getInstance(context.project).getAnyByFQN(it).firstOrNull() }
            ?.let(::EloquentInfo)
    }
}

/**
 * Without this name, the function would clash on the JVM with the getter of the property above,
 * which has the same name and erased signature.
 */
@JvmName("defaultEloquentWrapperFactoryOrNone")
fun getDefaultEloquentWrapperFactory(): (CompletionContext) -> EloquentInfoWrapper? = defaultEloquentWrapperFactory

/** Offers what [names] takes from the model that [eloquentInfoWrapperFactory] finds for the context. */
abstract class EloquentModelReferences(
    private val eloquentInfoWrapperFactory: (CompletionContext) -> EloquentInfoWrapper,
    private val lookupElementFactory: StringLiteralLookupElementFactory,
) : StringReferences {
    /**
     * The names to offer for the model that was found, before the lookup factory turns them into
     * elements.
     */
    protected abstract fun names(info: EloquentInfo, context: CompletionContext): List<String>

    /**
     * When no model is found, there are no variants.
     */
    override fun getVariants(context: CompletionContext): List<LookupElement> =
        eloquentInfoWrapperFactory(context).eloquentInfo()?.let { names(it, context) }.orEmpty().map(lookupElementFactory::create)
}

/** Reads a string as a field of the model, the fields being those that [fetcher] takes. */
class EloquentFieldsReferences(
    private val fetcher: FieldsFetcher,
    lookupElementFactory: StringLiteralLookupElementFactory,
    eloquentInfoWrapperFactory: (CompletionContext) -> EloquentInfoWrapper,
) : EloquentModelReferences(eloquentInfoWrapperFactory, lookupElementFactory) {
    override fun names(info: EloquentInfo, context: CompletionContext) = fetcher.fetch(info)
}

/** Reads a string as one relation of the model. */
class EloquentOneRelationReferences(
    eloquentInfoWrapperFactory: (CompletionContext) -> EloquentInfoWrapper,
    lookupElementFactory: StringLiteralLookupElementFactory,
) : EloquentModelReferences(eloquentInfoWrapperFactory, lookupElementFactory) {
    override fun names(info: EloquentInfo, context: CompletionContext) = info.relations
}

/** Reads a string as one field or one relation of the model. */
class EloquentOneFieldOrRelationReferences(
    lookupElementFactory: StringLiteralLookupElementFactory = SimpleLookupElementFactory.INSTANCE,
    eloquentInfoWrapperFactory: (CompletionContext) -> EloquentInfoWrapper = defaultEloquentWrapperFactory,
) : EloquentModelReferences(eloquentInfoWrapperFactory, lookupElementFactory) {
    /**
     * Fields come first, then relations.
     */
    override fun names(info: EloquentInfo, context: CompletionContext) = AllFieldsFetcher.fetch(info) + info.relations
}

/**
 * Reads a string as a path of relations and the fields of the last one, e.g. "posts.author:id,name", as
 * [provider] separates them: completion offers the next relation, or the next field of the last relation's model.
 */
class EloquentRelationsWithFieldsReferences(
    eloquentInfoWrapperFactory: (CompletionContext) -> EloquentInfoWrapper,
    lookupElementFactory: StringLiteralLookupElementFactory,
    private val provider: EloquentLiteralReferencesProvider,
) : EloquentModelReferences(eloquentInfoWrapperFactory, lookupElementFactory) {
    override fun names(info: EloquentInfo, context: CompletionContext): List<String> {
        // A non-string element reads as empty, which asks for the top-level relations.
        val written = provider.parse((context.referenceElement as? StringLiteralExpression)?.contents.orEmpty())
        // The written relations are followed from the call's model: "posts.author:" goes to posts,
        // then to author. Any relation without a resolvable model ends with no variants.
        val model = written.relations.fold(info as EloquentInfo?) { model, relation -> model?.relatedModel(relation) } ?: return emptyList()
        // Each name gets the written prefix, so a variant replaces the whole string: "posts.au"
        // offers "posts.author".
        return (if (written.isField) AllFieldsFetcher.fetch(model) else model.relations).map { written.prefix + it }
    }
}

/** Reads a string as a cast of a model attribute: one of the framework's cast types. */
class EloquentCastValueReferences(private val lookupElementFactory: StringLiteralLookupElementFactory) : StringReferences {
    override fun getVariants(context: CompletionContext) = CAST_TYPES.map(lookupElementFactory::create)

    companion object {
        // The same list is offered in every context. Entries with a colon are complete values.
        private val CAST_TYPES = listOf(
            "array", "bool", "boolean", "collection", "date", "datetime", "decimal", "double", "encrypted", "encrypted:array",
            "encrypted:collection", "encrypted:object", "float", "hashed", "immutable_date", "immutable_datetime", "int",
            "integer", "object", "real", "string", "timestamp",
        )
    }
}
