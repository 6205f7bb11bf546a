package graphml.realizers.serializers;

/**
 * Resolves ids of shared values to the values read from their DOM nodes.
 */
interface ReferenceResolver {
}
