/*
 * Subclass of printing.PrintJobHolder that adds nothing of its own.
 */
package app.jobs;

public class PrintJobHolder extends printing.PrintJobHolder {
}
