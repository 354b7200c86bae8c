/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.settings.backup;

public class BackupPlaceholder {}
