package uml.tech.logreporter.constants;

/**
 * Stand-in for the maker's operation-log constants: where the message fields are read from.
 */
public enum SourceTypeEnum {
    param
}
