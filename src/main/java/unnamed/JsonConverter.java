package unnamed;

/** Converts objects to and from JSON; {@link JsonCodec} declares the operations. */
public interface JsonConverter {
}
