package gov.normerel.oem.event;

/**
 * Posted after a legal person account was registered.
 */
public class LegalPersonEvent {
}
