// Stand-in for the duration unit type that ModuleInitializer's timed branch reads.
package u4

class d_2
